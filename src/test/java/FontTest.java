/*
 * Checks that the Font wrapper reports the metrics of the lcdui font it wraps. It also checks that
 * a bitmap font registered from a glyph strip measures and draws each character from its own slice
 * of that strip.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class FontTest {
    @BeforeClass
    public static void boot() {
        Phone.boot();
    }

    /**
     * Compares every metric. Ascent and baseline both equal the lcdui baseline position, and
     * descent is height minus that position.
     */
    private static void same(javax.microedition.lcdui.Font l, Font f) {
        String s = "Wide iiii";
        char[] c = s.toCharArray();
        assertEquals(l.getHeight(), f.getHeight());
        assertEquals(l.getBaselinePosition(), f.getAscent());
        assertEquals(l.getBaselinePosition(), f.getBaseline());
        assertEquals(l.getHeight() - l.getBaselinePosition(), f.getDescent());
        assertEquals(l.charWidth('W'), f.charWidth('W'));
        assertEquals(l.stringWidth(s), f.stringWidth(s));
        // Offset 5 and length 4 select "iiii".
        assertEquals(l.charsWidth(c, 5, 4), f.charsWidth(c, 5, 4));
    }

    @Test
    public void metricsComeFromTheLcduiFont() {
        same(javax.microedition.lcdui.Font.getDefaultFont(), Font.getDefaultFont());
        // The two factories are given 1 and 16 in swapped positions and must still agree.
        same(javax.microedition.lcdui.Font.getFont(0, 1, 16), Font.createFromParams(0, 16, 1));
        assertEquals(javax.microedition.lcdui.Font.getDefaultFont().substringWidth("Wide iiii", 5, 4),
                Font.getDefaultFont().substringWidth("Wide iiii", 5, 4));
    }

    @Test
    public void registeredBitmapFontMeasuresAndDrawsGlyphs() {
        // A 6x4 strip: columns 0-2 are red for 'A' and columns 3-5 are blue for 'B'. The offsets
        // {0, 3} and widths {3, 3} select each slice.
        Image glyphs = Image.createImage(6, 4);
        Graphics gg = glyphs.getGraphics();
        gg.setColor(0xff0000);
        gg.fillRect(0, 0, 3, 4);
        gg.setColor(0x0000ff);
        gg.fillRect(3, 0, 3, 4);
        Font f = Font.registerFont("ab", new Drawable(glyphs), new int[] {0, 3}, new int[] {3, 3}, "AB");
        assertSame(f, Font.fontByName("ab"));
        assertNull(Font.fontByName("none"));
        assertEquals(4, f.getHeight());
        // "AB?A" measures 3 + 3 + 0 + 3 = 9, because '?' is not in the font and adds no width. In
        // "xBAx", the substring of 2 from index 1 is "BA", which is 6.
        assertEquals(9, f.stringWidth("AB?A"));
        assertEquals(6, f.substringWidth("xBAx", 1, 2));
        Image img = Image.createImage(20, 10);
        OffsetGraphics g = new OffsetGraphics(img.getGraphics());
        // The translate of (2, 1) plus drawing at (1, 1) puts the glyphs' top-left at (3, 2), and
        // row 2 is then read.
        g.translate(2, 1);
        g.setFont(f);
        g.drawString("B?A", 1, 1);
        int[] row = new int[20];
        img.getRGB(row, 0, 20, 0, 2, 20, 1);
        String s = "";
        for (int x = 2; x < 10; x++) {
            // Masking drops alpha. Pixels 2..9 read as white, three blue for 'B', nothing for '?',
            // three red for 'A', then white.
            s += Integer.toHexString(row[x] & 0xffffff) + " ";
        }
        assertEquals("ffffff ff ff ff ff0000 ff0000 ff0000 ffffff ", s);
    }
}
