/*
 * Tests LazyResource. It decodes its wrapped image bytes on first use and holds the result through
 * a weak reference. Sizes remain known after that reference is cleared, and resizing or child
 * access decodes again.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

public class LazyResourceTest {
    @BeforeClass
    public static void boot() {
        Phone.boot();
    }

    /**
     * Encodes a transparent 6x4 image as PNG bytes.
     */
    private static LazyResource png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_ARGB), "png", out);
        return LazyResource.wrap(out.toByteArray());
    }

    /**
     * Reads the private cacheRef field by reflection.
     */
    private static WeakReference cache(LazyResource r) throws Exception {
        Field f = LazyResource.class.getDeclaredField("cacheRef");
        f.setAccessible(true);
        return (WeakReference) f.get(r);
    }

    @Test
    public void decodesOnFirstUse() throws Exception {
        LazyResource r = png();
        // Wrapping alone decodes nothing, and the first size query fills the cache.
        assertNull(cache(r));
        assertEquals(6, r.getLength());
        assertEquals(4, r.getDepth());
        assertNotNull(cache(r).get());
    }

    @Test
    public void keepsOneDecodingAndDecodesAgainAfterCollection() throws Exception {
        assertThrows(NullPointerException.class, () -> LazyResource.wrap(null));
        LazyResource r = png();
        Drawable region = r.region(2, 3);
        assertEquals(3, region.getLength());
        // Further size queries reuse the same decoded object.
        Object first = cache(r).get();
        r.getLength();
        r.getDepth();
        assertSame(first, cache(r).get());
        // After the weak reference is cleared, the sizes still come back as 6x4 and nothing is
        // decoded again.
        cache(r).clear();
        assertEquals(6, r.getLength());
        assertEquals(4, r.getDepth());
        assertNull(cache(r).get());
        // Resizing decodes a fresh drawable at 12x8 into the cache.
        r.setSize(12, 8);
        Drawable fresh = (Drawable) cache(r).get();
        assertNotSame(first, fresh);
        assertEquals(12, fresh.getLength());
        assertEquals(8, fresh.getDepth());
        // After clearing again, reaching a child reports the resized depth of 8, and the length
        // stays 12.
        cache(r).clear();
        assertEquals(8, r.child(0).getDepth());
        assertEquals(12, r.getLength());
    }
}
