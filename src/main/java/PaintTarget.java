import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The lcdui Graphics operations OffsetGraphics calls, each on the native Graphics it is handed.
 * Coordinates arrive already offset.
 */
public final class PaintTarget {
    private static final int TOP_LEFT = Graphics.TOP | Graphics.LEFT;
    // Stroke style applied to the Graphics on each later call; only DOTTED differs from SOLID.
    private int style;

    private Graphics gr(Object g) {
        Graphics graphics = (Graphics) g;
        graphics.setStrokeStyle(style == Graphics.DOTTED ? Graphics.DOTTED : Graphics.SOLID);
        return graphics;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setColor(Object g, int rgb) {
        gr(g).setColor(rgb);
    }

    public void setFont(Object g, Object font) {
        gr(g).setFont(font == null ? javax.microedition.lcdui.Font.getDefaultFont()
                : (javax.microedition.lcdui.Font) font);
    }

    /**
     * The drawable width: the clip's right edge, which is the target's width while it is unclipped.
     */
    public int getWidth(Object g) {
        Graphics graphics = (Graphics) g;
        return graphics.getClipX() + graphics.getClipWidth();
    }

    public int getHeight(Object g) {
        Graphics graphics = (Graphics) g;
        return graphics.getClipY() + graphics.getClipHeight();
    }

    public int getClipX(Object g) {
        return ((Graphics) g).getClipX();
    }

    public int getClipY(Object g) {
        return ((Graphics) g).getClipY();
    }

    public void fillRect(Object g, int x, int y, int w, int h) {
        gr(g).fillRect(x, y, w, h);
    }

    public void drawRect(Object g, int x, int y, int w, int h) {
        gr(g).drawRect(x, y, w, h);
    }

    public void drawLine(Object g, int x1, int y1, int x2, int y2) {
        gr(g).drawLine(x1, y1, x2, y2);
    }

    public void clipRegion(Object g, int x, int y, int w, int h) {
        ((Graphics) g).setClip(x, y, w, h);
    }

    public void drawArc(Object g, int x, int y, int w, int h) {
        gr(g).drawArc(x, y, w, h, 0, 360);
    }

    public void drawRgb(Object g, int x, int y, int w, int h, int arcW, int arcH) {
        gr(g).fillRoundRect(x, y, w, h, arcW, arcH);
    }

    public void drawRegion(Object g, int x, int y, int w, int h, int arcW, int arcH) {
        gr(g).drawRoundRect(x, y, w, h, arcW, arcH);
    }

    public void drawString(Object g, String s, int x, int y) {
        gr(g).drawString(s, x, y, TOP_LEFT);
    }

    public void drawImage(Object g, Object img, int x, int y, int anchor) {
        gr(g).drawImage((Image) img, x, y, anchor);
    }

    public void drawImage(Object g, Object img, int x, int y) {
        gr(g).drawImage((Image) img, x, y, TOP_LEFT);
    }

    public void drawTriangle(Object g, int x1, int y1, int x2, int y2, int x3, int y3) {
        gr(g).fillTriangle(x1, y1, x2, y2, x3, y3);
    }

    /**
     * Rows of w pixels from rgb (scan length w), blended by their alpha when alpha is set.
     */
    public void drawPixels(Object g, int[] rgb, int offset, int x, int y, int w, int h, boolean alpha) {
        gr(g).drawRGB(rgb, offset, w, x, y, w, h, alpha);
    }

    /**
     * Radial gradient over the rectangle: endColor at the rim, startColor at the centre, which
     * sits at relX, relY of the size; the radius is relSize times half the longer side.
     */
    public void drawTransformed(Object g, int startColor, int endColor, int x, int y, int w, int h,
            float relX, float relY, float relSize) {
        Graphics graphics = gr(g);
        int color = graphics.getColor();
        int cx = graphics.getClipX(), cy = graphics.getClipY();
        int cw = graphics.getClipWidth(), ch = graphics.getClipHeight();
        graphics.clipRect(x, y, w, h);
        graphics.setColor(endColor);
        graphics.fillRect(x, y, w, h);
        int centreX = x + (int) (w * relX), centreY = y + (int) (h * relY);
        int radius = (int) (Math.max(w, h) * relSize / 2);
        for (int r = radius; r > 0; r--) {
            graphics.setColor(blend(startColor, endColor, r, radius));
            graphics.fillArc(centreX - r, centreY - r, 2 * r, 2 * r, 0, 360);
        }
        graphics.setClip(cx, cy, cw, ch);
        graphics.setColor(color);
    }

    /**
     * Linear gradient from startColor to endColor: left to right when horizontal, else top to
     * bottom, one line per step.
     */
    public void drawImageFlipped(Object g, int startColor, int endColor, int x, int y, int w, int h,
            boolean horizontal) {
        Graphics graphics = gr(g);
        int color = graphics.getColor();
        int steps = horizontal ? w : h;
        for (int i = 0; i < steps; i++) {
            graphics.setColor(blend(startColor, endColor, i, steps - 1));
            if (horizontal) {
                graphics.drawLine(x + i, y, x + i, y + h - 1);
            } else {
                graphics.drawLine(x, y + i, x + w - 1, y + i);
            }
        }
        graphics.setColor(color);
    }

    /** The colour step/steps of the way from a to b, channel by channel. */
    private static int blend(int a, int b, int step, int steps) {
        if (steps <= 0) {
            return a;
        }
        int rgb = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int from = a >> shift & 0xff, to = b >> shift & 0xff;
            rgb |= (from + (to - from) * step / steps) << shift;
        }
        return rgb;
    }
}
