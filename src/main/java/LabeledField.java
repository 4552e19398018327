/**
 * A one-line text with an optional icon, aligned 1 (left), 3 (right) or 4 (centre). Text wider
 * than the component can scroll as a marquee. The renderer (Display) measures and paints it.
 */
public class LabeledField extends Component {
    private String text;
    private Drawable icon;
    private int alignment = 1;
    private boolean marquee;
    private int delay;
    private boolean loop;
    private long lastStep;
    private int scrollX;

    public LabeledField() {
        this("");
    }

    public LabeledField(String text) {
        this.text = text;
        setRole("Label");
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        updateParentLayout();
        repaint();
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        updateParentLayout();
        repaint();
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
        repaint();
    }

    public void setBold(boolean bold) {
        Style s = getStyle();
        // Style.setFont compares fonts by metrics only, and a bold font usually has the plain
        // one's, so the font is cleared first; unheard, so nothing paints while there is none.
        s.removeListener(this);
        s.setFont(null);
        s.addListener(this);
        s.setFont(bold ? Font.createFromParams(0, 0, 1) : Font.getDefaultFont());
    }

    public Style getPainter() {
        return getStyle();
    }

    /**
     * While the text is wider than the component it moves 2 pixels left every delay ms; when it
     * has gone by, it comes in again from the right if loop is set, else it stops at the start.
     */
    public void startMarquee(int delay, boolean loop) {
        this.delay = delay;
        this.loop = loop;
        marquee = true;
        scrollX = 0;
        registerMarquee();
    }

    int getScrollX() {
        return scrollX;
    }

    boolean animate() {
        long now = System.currentTimeMillis();
        if (!marquee || now - lastStep < delay) {
            return false;
        }
        lastStep = now;
        int textWidth = getPreferredWidth();
        if (textWidth <= getWidth()) {
            boolean moved = scrollX != 0;
            scrollX = 0;
            return moved;
        }
        scrollX -= 2;
        if (scrollX < -textWidth) {
            if (loop) {
                scrollX = getWidth();
            } else {
                scrollX = 0;
                marquee = false;
            }
        }
        return true;
    }

    void updateParentLayout() {
        super.updateParentLayout();
        registerMarquee();
    }

    private void registerMarquee() {
        Form form = getForm();
        if (marquee && form != null) {
            form.addItem(this);
        }
    }

    protected Dimension computeSize() {
        return Display.getInstance().getRenderer().measure(this);
    }

    public void registerHandler(OffsetGraphics g) {
        Display.getInstance().getRenderer().registerHandler(g, this);
    }
}
