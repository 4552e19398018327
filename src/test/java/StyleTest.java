/*
 * Tests Style's setters, side lookup, copy constructor and argument checks, reading its private
 * modified bit mask by reflection. A setter sets its bit and tells listeners only when the value
 * really changes. A copy takes the values but neither the listeners nor the bits. Negative sizes,
 * side indices outside 0 to 3 and transparency above 255 throw IllegalArgumentException and leave
 * the style unchanged.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

public class StyleTest {
    private static int bits(Style s) throws Exception {
        Field f = Style.class.getDeclaredField("modified");
        f.setAccessible(true);
        return f.getShort(s);
    }

    private static String sides(Style s, boolean rtl) {
        String r = "";
        for (int i = 0; i < 4; i++) {
            // Each side appears as padding/margin, in getter index order.
            r += s.getPaddingAt(rtl, i) + "/" + s.getMarginAt(rtl, i) + " ";
        }
        return r;
    }

    private static void refused(Runnable r) {
        try {
            r.run();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void settersMarkAndNotifyOnlyOnChange() throws Exception {
        final Style s = new Style();
        final StringBuffer log = new StringBuffer();
        s.addListener(new ValueListener() {
            public void onFieldChanged(String name, Style v) {
                log.append(name).append(v == s ? " " : "? ");
            }
        });
        s.setFgColor(0xff);
        s.setFgColor(0xff);
        s.setBgColor(0xffffff);
        s.setTransparency(200);
        s.setTransparency(200);
        s.setPadding(3, 3, 3, 3);
        s.setMargin(1, 2, 3, 4);
        s.setBgType((byte) 2);
        s.setBorder(null);
        // Repeated values stay silent. bgColor 0xffffff, padding of 3 on every side and a null
        // border are not logged either, so a new Style already holds them.
        assertEquals("fgColor transparency margin bgType ", log.toString());
        assertEquals(Style.MODIFIED_FG_COL | Style.MODIFIED_TRANS | Style.MODIFIED_MARGIN | Style.MODIFIED_BG_TYPE, bits(s));
        Component c = new Component();
        // The width goes from 6 to 9 when the third and fourth padding values become 4 and 5. The
        // 6 matches two default sides of 3.
        assertEquals(6, c.getPreferredWidth());
        c.getStyle().setPadding(0, 0, 4, 5);
        assertEquals(9, c.getPreferredWidth());
    }

    @Test
    public void sideOrderSwapCopyAndRefusals() throws Exception {
        final Style s = new Style();
        s.setPadding(1, 2, 3, 4);
        s.setMargin(5, 6, 7, 8);
        // Getter indices 0 to 3 return the setter's first, third, second and fourth values, and
        // right-to-left swaps indices 1 and 3.
        assertEquals("1/5 3/7 2/6 4/8 ", sides(s, false));
        assertEquals("1/5 4/8 2/6 3/7 ", sides(s, true));
        s.setFgColor(7);
        s.setTransparency(9);
        s.addListener(new ValueListener() {
            public void onFieldChanged(String name, Style v) {
                fail("copy notified the source's listener");
            }
        });
        Style c = new Style(s);
        assertEquals(sides(s, false), sides(c, false));
        assertEquals(7, c.getFgColor());
        assertEquals(9, c.getEffectiveTransparency());
        // The copy starts with no modified bits, even though the source had several.
        assertEquals(0, bits(c));
        c.setFgColor(8);
        // Setting index 1 with true is read back at index 1 left-to-right, and it leaves the mask
        // at the fg colour bit only.
        c.setMarginAt(1, 9, true);
        assertEquals(9, c.getMarginAt(false, 1));
        assertEquals(Style.MODIFIED_FG_COL, bits(c));
        refused(() -> s.setPadding(1, 1, -1, 1));
        refused(() -> s.setMargin(0, -2, 0, 0));
        refused(() -> s.setMarginAt(0, -1, false));
        refused(() -> s.getPaddingAt(false, 4));
        refused(() -> s.getMarginAt(true, -1));
        refused(() -> s.setTransparency(256));
        // Every refused call left the source's sides and transparency as before.
        assertEquals("1/5 3/7 2/6 4/8 ", sides(s, false));
        assertEquals(9, s.getEffectiveTransparency());
    }
}
