import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Base class of every UI component: bounds relative to the parent, a Style it
 * listens to, a cached preferred size, focus, visibility, key and pointer hooks, and painting.
 */
public class Component implements ValueListener {
    private int x;
    private int y;
    private int width;
    private int height;
    private Style style;
    private Container parent;
    private boolean focusable;
    private boolean focused;
    private boolean visible = true;
    private boolean enabled = true;
    private boolean reversed;
    private String themeName = "Component";
    private Vector focusListeners = new Vector();
    /**
     * Dropped whenever the size may change; Container also drops it up the parent chain.
     */
    Dimension preferredSize;
    private boolean hovering;
    private Command2 action;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAbsoluteX() {
        return parent == null ? x : parent.getAbsoluteX() + x;
    }

    public int getAbsoluteY() {
        return parent == null ? y : parent.getAbsoluteY() + y;
    }

    /**
     * Created on first use from the theme, with this component listening to it.
     */
    public Style getStyle() {
        if (style == null) {
            style = Display.getInstance().getStyle(getThemeName(), "normal");
            style.addListener(this);
        }
        return style;
    }

    public void setStyle(Style s) {
        if (style != null) {
            style.removeListener(this);
        }
        style = s;
        style.addListener(this);
        preferredSize = null;
        repaint();
    }

    public void onFieldChanged(String name, Style s) {
        preferredSize = null;
        repaint();
    }

    public Dimension getPreferredSize() {
        if (preferredSize == null) {
            preferredSize = computeSize();
        }
        return preferredSize;
    }

    public int getPreferredWidth() {
        return getPreferredSize().getWidth();
    }

    public int getPreferredHeight() {
        return getPreferredSize().getHeight();
    }

    /**
     * Only the style's padding; components with content measure it.
     */
    protected Dimension computeSize() {
        Style s = getStyle();
        return new Dimension(s.getPaddingAt(false, 1) + s.getPaddingAt(false, 3),
                s.getPaddingAt(false, 0) + s.getPaddingAt(false, 2));
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public Container getParent() {
        return parent;
    }

    void setParent(Container parent) {
        this.parent = parent;
    }

    /**
     * The nearest Form up the parent chain, this component included; null while off any form.
     */
    public Form getForm() {
        Component c = this;
        while (c != null && !(c instanceof Form)) {
            c = c.parent;
        }
        return (Form) c;
    }

    protected boolean isFocusable() {
        return focusable && visible && enabled;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public boolean hasFocus() {
        return focused;
    }

    /**
     * Listeners are told only of a real change.
     */
    void setFocus(boolean f) {
        if (focused == f) {
            return;
        }
        focused = f;
        Object[] all = new Object[focusListeners.size()];
        focusListeners.copyInto(all);
        for (int i = 0; i < all.length; i++) {
            if (f) {
                ((FocusListener) all[i]).focusGained(this);
            } else {
                ((FocusListener) all[i]).focusLost(this);
            }
        }
        repaint();
    }

    public void requestFocus() {
        Form f = getForm();
        if (f != null) {
            f.setFocused(this);
        }
    }

    public void addListener(FocusListener l) {
        focusListeners.addElement(l);
    }

    public void removeListener(FocusListener l) {
        focusListeners.removeElement(l);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        repaint();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
        repaint();
    }

    void onEnable() {
    }

    void onDisable() {
    }

    public void setRole(String role) {
        themeName = role;
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * A selectable component takes focus.
     */
    public void setSelectable(boolean selectable) {
        setFocusable(selectable);
    }

    /**
     * Its look changed (ActionButton calls this on taking a new painter), so it is painted again.
     */
    public void setActive(boolean active) {
        repaint();
    }

    public void setHovering(boolean hovering) {
        this.hovering = hovering;
    }

    public void clearHover() {
        hovering = false;
        repaint();
    }

    void updateParentLayout() {
        preferredSize = null;
        if (parent != null) {
            parent.invalidate();
        }
    }

    public void refresh() {
        repaint();
    }

    public void repaint() {
        Display.getInstance().requestRedraw();
    }

    /**
     * A snapshot of the component as it paints now, in an image of its size.
     */
    Drawable createDrawable() {
        Image image = Image.createImage(Math.max(1, width), Math.max(1, height));
        OffsetGraphics g = new OffsetGraphics(image.getGraphics());
        // paintComponent moves to x, y; this puts the component at the image's corner.
        g.translate(-x, -y);
        paintComponent(g);
        return new Drawable(image);
    }

    protected Border getContentBounds() {
        return getStyle().getBorder();
    }

    /**
     * Paints background, content, border and the frame of focus or hover, moved to this
     * component's x, y.
     */
    public void paintComponent(OffsetGraphics g) {
        if (!visible) {
            return;
        }
        g.translate(x, y);
        Style s = getStyle();
        if (s.getEffectiveTransparency() != 0) {
            g.setColor(s.getBgColor());
            g.fillRect(0, 0, width, height);
        }
        registerHandler(g);
        Border border = getContentBounds();
        if (border != null) {
            border.paint(g, this);
        }
        if (hasFocus() || hovering) {
            g.setColor(0x0000ff);
            g.drawRect(0, 0, width - 1, height - 1);
        }
        g.translate(-x, -y);
    }

    /**
     * Paints the content; the base has none beyond its background.
     */
    public void registerHandler(OffsetGraphics g) {
    }

    public void onKeyDown(int code) {
    }

    public void onKeyUp(int code) {
    }

    public void onKeyTyped(int code) {
    }

    public void onPointerPressed(int x, int y) {
        if (isFocusable()) {
            requestFocus();
        }
    }

    public void onPointerReleased(int x, int y) {
        onTap();
    }

    protected void onTap() {
    }

    public void onHoverEnter(int x, int y) {
    }

    public void onHoverExit(int x, int y) {
    }

    public void onInputChanged(int[] a, int[] b) {
    }

    public void onInputCleared(int[] a, int[] b) {
    }

    void fireAction() {
        repaint();
    }

    public void setAction(Command2 c) {
        action = c;
    }

    public Command2 getCommand() {
        return action;
    }

    /**
     * One animation step for components registered with Form.addItem; true when it changed.
     */
    boolean animate() {
        return false;
    }
}
