/**
 * A frame kept in a Style and painted round the component: a 1-pixel rectangle in one colour.
 */
public class Border {
    private int color;

    public Border() {
        this(0);
    }

    public Border(int color) {
        this.color = color;
    }

    /**
     * Called with the graphics already moved to the component's top left corner.
     */
    public void paint(OffsetGraphics g, Component c) {
        g.setColor(color);
        g.drawRect(0, 0, c.getWidth() - 1, c.getHeight() - 1);
    }
}
