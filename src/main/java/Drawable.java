import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An image over an lcdui Image. A horizontal strip of square frames is stepped through with
 * child, next and previous.
 */
public class Drawable {
    private Image image;

    public Drawable(Object image) {
        this.image = (Image) image;
    }

    static Drawable decode(byte[] data, int offset, int length) {
        return new Drawable(Image.createImage(data, offset, length));
    }

    public int getLength() {
        return image.getWidth();
    }

    public int getDepth() {
        return image.getHeight();
    }

    /** Scales the image in place, nearest neighbour. */
    public void setSize(int width, int height) {
        int w = getLength(), h = getDepth();
        int[] src = new int[w * h];
        image.getRGB(src, 0, w, 0, 0, w, h);
        int[] dst = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = (y * h / height) * w;
            for (int x = 0; x < width; x++) {
                dst[y * width + x] = src[row + x * w / width];
            }
        }
        image = Image.createRGBImage(dst, width, height, true);
    }

    /** The columns start to start + length, full height. */
    public Drawable region(int start, int length) {
        return new Drawable(Image.createImage(image, start, 0, length, getDepth(), Sprite.TRANS_NONE));
    }

    /** The position-th square frame of a horizontal strip. */
    public Drawable child(int position) {
        return region(position * getDepth(), getDepth());
    }

    /** The frame n frames after frame 0, wrapping round the strip. */
    public Drawable next(int n) {
        return child(n % frameCount());
    }

    /** The frame n frames before frame 0, wrapping round the strip. */
    public Drawable previous(int n) {
        int count = frameCount();
        return child((count - n % count) % count);
    }

    private int frameCount() {
        return Math.max(1, getLength() / getDepth());
    }

    /** Reads ARGB pixels of w columns from (x, y), as many rows as fit both the array and the image. */
    void drawPixels(int[] colors, int offset, int scanlength, int x, int y, int w) {
        int rows = scanlength > 0 ? (colors.length - offset - w) / scanlength + 1 : 1;
        rows = Math.min(rows, getDepth() - y);
        if (rows > 0) {
            image.getRGB(colors, offset, scanlength, x, y, w, rows);
        }
    }

    public boolean load() {
        return image != null;
    }

    public boolean isLeaf() {
        return true;
    }

    /** Graphics for drawing into the image; null unless the image is mutable. */
    public OffsetGraphics getParent() {
        if (image != null && image.isMutable()) {
            return new OffsetGraphics(image.getGraphics());
        }
        return null;
    }

    protected void paint(OffsetGraphics g, Object target, int x, int y) {
        g.drawImage(image, x, y, 0);
    }

    public boolean isAnimated() {
        return false;
    }

    public boolean hasAlpha() {
        if (image == null) {
            return false;
        }
        int w = getLength();
        int[] row = new int[w];
        for (int y = 0; y < getDepth(); y++) {
            image.getRGB(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                if ((row[x] >>> 24) != 0xff) {
                    return true;
                }
            }
        }
        return false;
    }
}
