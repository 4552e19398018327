/**
 * The frame of a pressed button: dark top and left edges, light bottom and right ones, so the
 * button looks sunken.
 */
public class ButtonBorder extends Border {

    /**
     * The button is the one that paint is later called with, so it is not kept.
     */
    public ButtonBorder(ActionButton button) {
    }

    public void paint(OffsetGraphics g, Component c) {
        int right = c.getWidth() - 1;
        int bottom = c.getHeight() - 1;
        g.setColor(0x404040);
        g.drawLine(0, 0, right, 0);
        g.drawLine(0, 0, 0, bottom);
        g.setColor(0xffffff);
        g.drawLine(0, bottom, right, bottom);
        g.drawLine(right, 0, right, bottom);
    }
}
