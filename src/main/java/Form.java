import java.util.Vector;

/**
 * A full screen: a title bar, content whose children stand one under another, each on its own
 * row, and a soft key bar with the first two commands. The content scrolls to keep the focused
 * component in view.
 */
public class Form extends Container {
    private static final int BAR_COLOR = 0x1f3f7f;
    private static final int SCROLL_BAR = 3;
    private static Font barFont;

    private String title;
    private final Vector commands = new Vector();
    private final ListenerList commandListeners = new ListenerList();
    private final Vector items = new Vector();
    private FormTransition transition;
    private Component focused;
    private Component pressed;
    private boolean scrollable = true;
    private int scrollY;
    private int contentHeight;
    // Set by setFocused; the next paint, laid out by then, scrolls the focused component into view.
    private boolean scrollToFocus;

    public Form(String title) {
        super(new ColumnLayout());
        this.title = title == null ? "" : title;
        setRole("Form");
    }

    public String getTitle() {
        return title;
    }

    /** A form scrolls its content unless this is set false; then the content stays at its top. */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        repaint();
    }

    /** The form's own Style; its Layout, when set, paints the background. */
    public Style getRoot() {
        return getStyle();
    }

    public void setTransition(FormTransition t) {
        transition = t;
    }

    public void addCommand(Command2 c) {
        commands.addElement(c);
        repaint();
    }

    public Command2 getCommand(int i) {
        return (Command2) commands.elementAt(i);
    }

    public int getCommandCount() {
        return commands.size();
    }

    public void addCommandListener(CommandListener2 l) {
        commandListeners.add(l);
    }

    /** Runs the command's own action, then tells the form's command listeners. */
    public void showCommand(Command2 c) {
        HelpScreen e = new HelpScreen(c);
        c.actionPerformed(e);
        commandListeners.fireActionEvent(e);
    }

    private void runCommand(int i) {
        if (i < commands.size()) {
            showCommand(getCommand(i));
        }
    }

    /** Registers a component that animates (a marquee); the ticker steps it while shown here. */
    public void addItem(Component c) {
        if (!items.contains(c)) {
            items.addElement(c);
        }
    }

    /** Steps every registered component still on this form; true when any of them changed. */
    public boolean animateItems() {
        boolean changed = false;
        for (int i = 0; i < items.size(); i++) {
            Component c = (Component) items.elementAt(i);
            if (c.getForm() == this && c.animate()) {
                changed = true;
            }
        }
        return changed;
    }

    public Component getFocused() {
        return focused;
    }

    public void setFocused(Component c) {
        Component old = focused;
        focused = c;
        if (old != c) {
            if (old != null) {
                old.setFocus(false);
            }
            if (c != null) {
                c.setFocus(true);
            }
        }
        scrollToFocus = true;
        repaint();
    }

    /** Moves focus to the next or previous focusable; past either end the content scrolls. */
    private void moveFocus(boolean down) {
        Vector v = new Vector();
        collectFocusable(v);
        int i = v.indexOf(focused) + (down ? 1 : -1);
        if (i >= 0 && i < v.size()) {
            setFocused((Component) v.elementAt(i));
        } else {
            scrollY += (down ? 2 : -2) * barHeight();
            clampScroll();
            repaint();
        }
    }

    private void clampScroll() {
        int max = scrollable ? contentHeight - (getHeight() - 2 * barHeight()) : 0;
        scrollY = Math.max(0, Math.min(scrollY, max));
    }

    /**
     * Soft keys (-6 left, -7 right) run their command; UP and DOWN move focus; other keys go to
     * the focused component.
     */
    public void keyPressed(int code) {
        if (code == -6 || code == -7) {
            runCommand(code == -6 ? 0 : 1);
            return;
        }
        int action = DisplayPlatform.getInstance().getGameAction(code);
        if (action == 1 || action == 6) {
            moveFocus(action == 6);
        } else if (focused != null) {
            focused.onKeyDown(code);
        }
    }

    public void keyReleased(int code) {
        int action = DisplayPlatform.getInstance().getGameAction(code);
        if (code != -6 && code != -7 && action != 1 && action != 6 && focused != null) {
            focused.onKeyUp(code);
        }
    }

    /** Screen coordinates: the soft key bar runs a command, else the component under the point. */
    public void pointerPressed(int x, int y) {
        pressed = null;
        int bar = barHeight();
        if (y >= getHeight() - bar) {
            runCommand(x < getWidth() / 2 ? 0 : 1);
            return;
        }
        Component c = y < bar ? null : getComponentAt(x, y + scrollY);
        if (c != null) {
            pressed = c;
            if (c.isFocusable()) {
                setFocused(c);
            }
            c.onPointerPressed(x - c.getAbsoluteX(), y + scrollY - c.getAbsoluteY());
        }
    }

    /** Goes to the component that got the press, when released over it. */
    public void pointerReleased(int x, int y) {
        Component c = pressed;
        pressed = null;
        if (c != null && y >= barHeight() && getComponentAt(x, y + scrollY) == c) {
            c.onPointerReleased(x - c.getAbsoluteX(), y + scrollY - c.getAbsoluteY());
        }
    }

    /**
     * Makes this form current at once (the transition, if any, only animates). While an open
     * dialog is current, the dialog stays up and this form comes back when it closes.
     */
    public void show() {
        if (focused == null) {
            Vector v = new Vector();
            collectFocusable(v);
            if (!v.isEmpty()) {
                setFocused((Component) v.elementAt(0));
            }
        }
        DisplayPlatform p = DisplayPlatform.getInstance();
        Form current = p.getCurrent();
        if (current instanceof AlertHelper && !((AlertHelper) current).isReady()
                && !(this instanceof AlertHelper)) {
            ((AlertHelper) current).setReturnForm(this);
            return;
        }
        if (transition != null && current != null && current != this) {
            p.startTransition(transition, current, this);
        }
        new WorkerTask(this, null, true).run();
    }

    /** Fills the screen and lays the children out in a column. */
    public void layout() {
        DisplayPlatform p = DisplayPlatform.getInstance();
        setWidth(p.getScreenWidth());
        setHeight(p.getScreenHeight());
        super.layout();
    }

    static int barHeight() {
        if (barFont == null) {
            barFont = Font.createFromParams(0, 0, 1);
        }
        return barFont.getHeight() + 4;
    }

    /** The whole screen: background, content (clipped, scrolled), scroll bar, title and soft keys. */
    public void paint(OffsetGraphics g) {
        layout();
        int w = getWidth();
        int h = getHeight();
        int bar = barHeight();
        int view = h - 2 * bar;
        if (scrollToFocus && focused != null && focused.getForm() == this) {
            int top = focused.getAbsoluteY() - bar;
            if (top + focused.getHeight() > scrollY + view) {
                scrollY = top + focused.getHeight() - view;
            }
            if (top < scrollY) {
                scrollY = top;
            }
        }
        scrollToFocus = false;
        clampScroll();

        g.clipRegion(0, 0, w, h);
        Layout background = getRoot().getLayout();
        if (background != null) {
            background.paint(g, 0, 0, w, h);
        } else {
            g.setColor(getRoot().getBgColor());
            g.fillRect(0, 0, w, h);
        }
        g.clipRegion(0, bar, w, view);
        g.translate(0, -scrollY);
        registerHandler(g);
        g.translate(0, scrollY);
        g.clipRegion(0, 0, w, h);
        if (contentHeight > view) {
            int thumb = Math.max(8, view * view / contentHeight);
            g.setColor(0xc0c0c0);
            g.fillRect(w - SCROLL_BAR, bar, SCROLL_BAR, view);
            g.setColor(BAR_COLOR);
            g.fillRect(w - SCROLL_BAR, bar + (view - thumb) * scrollY / (contentHeight - view), SCROLL_BAR, thumb);
        }

        g.setColor(BAR_COLOR);
        g.fillRect(0, 0, w, bar);
        g.fillRect(0, h - bar, w, bar);
        g.setFont(barFont);
        g.setColor(0xffffff);
        g.drawString(title, Math.max(2, (w - barFont.stringWidth(title)) / 2), 2);
        if (commands.size() > 0) {
            g.drawString(getCommand(0).getLabel(), 2, h - bar + 2);
        }
        if (commands.size() > 1) {
            String label = getCommand(1).getLabel();
            g.drawString(label, w - 2 - barFont.stringWidth(label), h - bar + 2);
        }
    }

    /**
     * Stacks the form's visible children under the title bar at full content width, each as high
     * as it prefers; the width leaves room for the scroll bar when the column overflows.
     */
    private static final class ColumnLayout extends BaseLayout {
        public void layoutContainer(Container c) {
            Form f = (Form) c;
            int view = f.getHeight() - 2 * barHeight();
            if (place(f, 0) > view) {
                place(f, SCROLL_BAR);
            }
        }

        /** Places the children leaving end pixels free at the right; returns the content height. */
        private static int place(Form f, int end) {
            Style s = f.getStyle();
            int left = s.getPaddingAt(false, 1);
            int width = f.getWidth() - left - s.getPaddingAt(false, 3) - end;
            int y = barHeight() + s.getPaddingAt(false, 0);
            for (int i = 0; i < f.getChildCount(); i++) {
                Component child = f.getChild(i);
                if (!child.isVisible()) {
                    continue;
                }
                Style cs = child.getStyle();
                y += cs.getMarginAt(false, 0);
                child.setX(left + cs.getMarginAt(false, 1));
                child.setY(y);
                child.setWidth(width - cs.getMarginAt(false, 1) - cs.getMarginAt(false, 3));
                child.setHeight(child.getPreferredHeight());
                y += child.getHeight() + cs.getMarginAt(false, 2);
            }
            f.contentHeight = y + s.getPaddingAt(false, 2) - barHeight();
            return f.contentHeight;
        }

        /** The screen's width and the content height as last laid out. */
        public Dimension preferredSize(Container c) {
            return new Dimension(DisplayPlatform.getInstance().getScreenWidth(), ((Form) c).contentHeight);
        }
    }
}
