/*
 * Draws through an OffsetGraphics onto a 30x30 image and reads pixels back. It checks that
 * translations shift coordinates and add up, and that colours lose their alpha byte. It also
 * covers brighten and darken channel by channel, and where images, gradients, the clip region and
 * raw pixel arrays land. The emulator is booted once for the class so the MIDP image classes work.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class OffsetGraphicsTest {
    /**
     * JUnit builds a new instance per test, so every test starts from a fresh white image and an
     * untranslated graphics.
     */
    private final Image img = Image.createImage(30, 30);
    private final OffsetGraphics g = new OffsetGraphics(img.getGraphics());

    @BeforeClass
    public static void boot() {
        Phone.boot();
    }

    private int px(int x, int y) {
        int[] a = new int[1];
        img.getRGB(a, 0, 1, x, y, 1, 1);
        // Masking off the alpha byte lets results compare as plain 0xRRGGBB values.
        return a[0] & 0xffffff;
    }

    private int count(int rgb, int x0, int y0, int w, int h) {
        int n = 0;
        for (int x = x0; x < x0 + w; x++) {
            for (int y = y0; y < y0 + h; y++) {
                n += px(x, y) == rgb ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void drawsAtTheOffset() {
        g.translate(5, 5);
        g.setColor(0x80ff0000);
        assertEquals(0xff0000, g.getColor());
        g.fillRect(0, 0, 3, 3);
        assertEquals(9, count(0xff0000, 0, 0, 30, 30));
        assertEquals(9, count(0xff0000, 5, 5, 3, 3));
        g.setColor(0);
        g.drawString("W", 0, 10);
        assertTrue(count(0, 5, 15, 25, 15) > 0);
        // With the origin at (5,5), text drawn at (0,10) starts at (5,15), so no black may appear
        // above y 15 or left of x 5.
        assertEquals(0, count(0, 0, 0, 30, 15) + count(0, 0, 0, 5, 30));
    }

    @Test
    public void colourClipImagesGradientsAndPixels() {
        g.setColor(0xf01020);
        g.brighten(32);
        g.fillRect(0, 0, 1, 1);
        g.darken(0x40);
        g.fillRect(1, 0, 1, 1);
        // 0xf01020 brightened by 32 gives 0xff3040, with red capped at 0xff. Darkening that by
        // 0x40 gives 0xbf0000: green and blue drop to 0 rather than below.
        assertEquals(0xff3040, px(0, 0));
        assertEquals(0xbf0000, px(1, 0));
        Image red = Image.createImage(2, 2);
        javax.microedition.lcdui.Graphics rg = red.getGraphics();
        rg.setColor(0xff0000);
        rg.fillRect(0, 0, 2, 2);
        g.translate(3, 4);
        g.paint(new Drawable(red), 1, 1);
        // Origin (3,4) plus position (1,1) puts the 2x2 red image at (4,5) to (5,6).
        assertEquals(4, count(0xff0000, 4, 5, 2, 2));
        g.drawImageFlipped(0x0000ff, 0xff0000, 0, 5, 11, 2, true);
        // From origin (3,4) the 11-wide gradient spans x 3 to 13 from row 9, blue at its left
        // edge, red at its right and an even mix at x 8.
        assertEquals(0x0000ff, px(3, 9));
        assertEquals(0x7f0080, px(8, 10));
        assertEquals(0xff0000, px(13, 9));
        g.translate(7, 6);
        g.drawTransformed(0x00ff00, 0x0000ff, 0, 0, 12, 12, 0.5f, 0.5f, 1f);
        // Translations add up, so the origin is now (10,10). The 12x12 area covers 10 to 21 on
        // each axis, and (22,22) stays white.
        assertEquals(0x0000ff, px(10, 10));
        assertEquals(0x0000ff, px(21, 21));
        assertTrue(px(16, 16) >> 8 > (px(16, 16) & 0xff));
        assertEquals(0xffffff, px(22, 22));
        g.clipRegion(2, 2, 3, 3);
        g.setColor(0x00ff00);
        g.fillRect(-10, -10, 30, 30);
        // The clip (2,2,3,3) sits at (12,12) after the origin, so only its 9 pixels take the
        // oversized fill.
        assertEquals(9, count(0x00ff00, 0, 0, 30, 30));
        assertEquals(9, count(0x00ff00, 12, 12, 3, 3));
        g.clipRegion(-10, -10, 30, 30);
        g.drawPixels(new int[] {0xff00ff00, 0xff0000ff}, 1, -7, 2, 1, 1, false);
        // Only blue, the array's second entry, is expected, at (3,12): origin (10,10) moved by
        // (-7,2).
        assertEquals(0x0000ff, px(3, 12));
    }
}
