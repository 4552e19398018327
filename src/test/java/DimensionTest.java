/*
 * Checks that Dimension equality, hash code and text depend on both width and height in their own
 * roles.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class DimensionTest {
    @Test
    public void equalSizesAreEqualWithEqualHashAndText() {
        Dimension a = new Dimension(10, 20);
        assertEquals(new Dimension(10, 20), a);
        assertEquals(15853, a.hashCode());
        assertEquals("width = 10 height = 20", a.toString());
    }

    @Test
    public void anyDifferenceIsUnequal() {
        Dimension a = new Dimension(10, 20), swapped = new Dimension(20, 10);
        assertNotEquals(new Dimension(11, 20), a);
        assertNotEquals(new Dimension(10, 21), a);
        // Swapping width and height gives an unequal value with a different hash, so neither one
        // treats the two sides symmetrically.
        assertNotEquals(swapped, a);
        assertNotEquals(swapped.hashCode(), a.hashCode());
    }
}
