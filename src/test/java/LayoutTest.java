/*
 * Tests AlignedFlowLayout and GridLayout on containers without padding, filled with fixed-size
 * children without margins. Each case compares every child's x, y, width and height after layout,
 * plus the preferred sizes.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

public class LayoutTest {
    /**
     * The sizes are read as (width, height) pairs, one child per pair, and each child always
     * reports that size.
     */
    private static Container box(BaseLayout l, boolean rtl, int w, int h, int... sizes) {
        Container c = new Container(l);
        c.getStyle().setPadding(0, 0, 0, 0);
        c.setReversed(rtl);
        c.setWidth(w);
        c.setHeight(h);
        for (int i = 0; i < sizes.length; i += 2) {
            final Dimension d = new Dimension(sizes[i], sizes[i + 1]);
            Component f = new Component() {
                protected Dimension computeSize() {
                    return d;
                }
            };
            f.getStyle().setMargin(0, 0, 0, 0);
            c.add(f);
        }
        return c;
    }

    /**
     * Runs layout, then lists "x,y,w,h" for each child, separated by spaces.
     */
    private static String at(Container c) {
        c.layout();
        String s = "";
        for (int i = 0; i < c.getChildCount(); i++) {
            Component f = c.getChild(i);
            s += " " + f.getX() + "," + f.getY() + "," + f.getWidth() + "," + f.getHeight();
        }
        return s.trim();
    }

    /**
     * Sets the private alignment field by reflection and lays out children of 40x10, 40x20 and
     * 40x10 in a 100x50 box.
     */
    private static String flow(int align, boolean rtl) throws Exception {
        AlignedFlowLayout l = new AlignedFlowLayout();
        Field f = AlignedFlowLayout.class.getDeclaredField("alignment");
        f.setAccessible(true);
        f.setInt(l, align);
        return at(box(l, rtl, 100, 50, 40, 10, 40, 20, 40, 10));
    }

    @Test
    public void flowFillsRowsAndWraps() throws Exception {
        // Two children fit in the 100 width (80) and the third wraps. The first row is 20 high, so
        // the 10-high child is centred at y 5, and the second row starts at y 20. The preferred
        // size is all three in one row: 120 wide and 20 high.
        assertEquals("0,5,40,10 40,0,40,20 0,20,40,10", flow(1, false));
        Container c = box(new AlignedFlowLayout(), false, 100, 50, 40, 10, 40, 20, 40, 10);
        assertEquals("width = 120 height = 20", c.getPreferredSize().toString());
    }

    @Test
    public void flowAlignsRowsAndMirrorsRightToLeft() throws Exception {
        // Alignment 3 shifts each row right: 100 - 80 = 20, and 100 - 40 = 60. Alignment 4 centres
        // it, giving 10 and 30. Right-to-left places the first child rightmost, so 60 and 20.
        assertEquals("20,5,40,10 60,0,40,20 60,20,40,10", flow(3, false));
        assertEquals("10,5,40,10 50,0,40,20 30,20,40,10", flow(4, false));
        assertEquals("60,5,40,10 20,0,40,20 60,20,40,10", flow(1, true));
        assertEquals("50,5,40,10 10,0,40,20 30,20,40,10", flow(4, true));
        // A child wider than the container is cut to the full 100.
        assertEquals("0,0,100,10", at(box(new AlignedFlowLayout(), false, 100, 50, 150, 10)));
        for (boolean rtl : new boolean[] {false, true}) {
            Container c = box(new AlignedFlowLayout(), rtl, 100, 50, 40, 10);
            c.getStyle().setPadding(0, 0, 5, 5);
            // The 5 of padding is kept from the start edge: x 5 left-to-right, and 100 - 5 - 40 =
            // 55 right-to-left.
            assertEquals(rtl ? "55,0,40,10" : "5,0,40,10", at(c));
        }
    }

    @Test
    public void gridPutsChildrenInCells() {
        // Cells are 100 / 3 = 33 wide and 60 / 2 = 30 high, so the fourth child starts row 1. The
        // preferred size is 3 x 10 by 2 x 5.
        Container c = box(new GridLayout(2, 3), false, 100, 60, 10, 5, 10, 5, 10, 5, 10, 5);
        assertEquals("0,0,33,30 33,0,33,30 66,0,33,30 0,30,33,30", at(c));
        assertEquals("width = 30 height = 10", c.getPreferredSize().toString());
    }

    @Test
    public void gridAddsRowsMirrorsAndRefusesBadSizes() {
        int[] seven = {10, 5, 10, 5, 10, 5, 10, 5, 10, 5, 10, 5, 10, 5};
        Container c = box(new GridLayout(2, 3), false, 100, 60, seven);
        // Seven children need three rows, so rows shrink to 60 / 3 = 20. The preferred height is 3
        // x 5 = 15, even for GridLayout(1, 3).
        assertEquals("0,0,33,20 33,0,33,20 66,0,33,20 0,20,33,20 33,20,33,20 66,20,33,20 0,40,33,20", at(c));
        assertEquals("width = 30 height = 15", c.getPreferredSize().toString());
        assertEquals("width = 30 height = 15", box(new GridLayout(1, 3), false, 100, 60, seven).getPreferredSize().toString());
        // Right-to-left fills each row from the rightmost column at x 66.
        assertEquals("66,0,33,20 33,0,33,20 0,0,33,20 66,20,33,20 33,20,33,20 0,20,33,20 66,40,33,20",
                at(box(new GridLayout(2, 3), true, 100, 60, seven)));
        // Zero or negative rows or columns throw IllegalArgumentException.
        for (int[] bad : new int[][] {{0, 1}, {1, 0}, {-1, 2}}) {
            try {
                new GridLayout(bad[0], bad[1]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
