/**
 * Toolkit singleton: the renderer that measures and paints labels and buttons, the theme that
 * gives each kind of component its Style, and redraw requests.
 */
public final class Display {
    private static final Display instance = new Display();

    private Display() {
    }

    public static Display getInstance() {
        return instance;
    }

    /** The Display is its own renderer. */
    public Display getRenderer() {
        return this;
    }

    private static Font font(Style s) {
        return s.getFont() == null ? Font.getDefaultFont() : s.getFont();
    }

    private static String text(LabeledField l) {
        return l.getText() == null ? "" : l.getText();
    }

    /** Icon, the style's spacing when there is text too, and the text. */
    private static int contentWidth(LabeledField l, Font f) {
        Drawable icon = l.getIcon();
        String text = text(l);
        int w = f.stringWidth(text);
        if (icon != null) {
            w += icon.getLength() + (text.length() > 0 ? l.getStyle().getSpacing() : 0);
        }
        return w;
    }

    public Dimension measure(LabeledField l) {
        Style s = l.getStyle();
        Font f = font(s);
        Drawable icon = l.getIcon();
        int h = Math.max(f.getHeight(), icon == null ? 0 : icon.getDepth());
        return new Dimension(contentWidth(l, f) + s.getPaddingAt(false, 1) + s.getPaddingAt(false, 3),
                h + s.getPaddingAt(false, 0) + s.getPaddingAt(false, 2));
    }

    /**
     * Icon and text inside the padding, centred vertically, aligned 1 left, 3 right or 4 centre
     * while they fit, and moved by the marquee's scroll.
     */
    public void registerHandler(OffsetGraphics g, LabeledField l) {
        Style s = l.getStyle();
        Font f = font(s);
        Drawable icon = l.getIcon();
        int left = s.getPaddingAt(false, 1);
        int top = s.getPaddingAt(false, 0);
        int free = l.getWidth() - left - s.getPaddingAt(false, 3) - contentWidth(l, f);
        int inner = l.getHeight() - top - s.getPaddingAt(false, 2);
        int x = left + l.getScrollX();
        if (free > 0 && l.getAlignment() == 3) {
            x += free;
        } else if (free > 0 && l.getAlignment() == 4) {
            x += free / 2;
        }
        if (icon != null) {
            g.paint(icon, x, top + (inner - icon.getDepth()) / 2);
            x += icon.getLength() + s.getSpacing();
        }
        g.setFont(f);
        g.setColor(s.getFgColor());
        g.drawString(text(l), x, top + (inner - f.getHeight()) / 2);
    }

    /**
     * A fresh Style for a kind of component in a state ("normal" or "press"). Labels are
     * transparent so the form shows through; unlisted kinds get the default Style.
     */
    public Style getStyle(String themeName, String state) {
        Style s = new Style();
        if ("Button".equals(themeName)) {
            if ("press".equals(state)) {
                s.setBgColor(0xa0a0c0);
            } else {
                s.setBgColor(0xe0e0e0);
                s.setBorder(new Border(0x808080));
            }
        } else if ("TextField".equals(themeName)) {
            s.setBorder(new Border(0));
        } else if ("Label".equals(themeName)) {
            s.setTransparency(0);
        }
        return s;
    }

    /** Safe before the MIDlet starts: without a canvas nothing is painted. */
    public void requestRedraw() {
        DisplayPlatform.getInstance().repaint();
    }
}
