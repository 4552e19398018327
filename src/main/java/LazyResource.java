/*
 * Drawable that keeps encoded bytes and decodes them only when a drawing, navigation or size call
 * needs the result. The decoded drawable is held through a WeakReference, so the garbage collector
 * may drop it, and the next call then decodes again and reapplies any size set earlier. Length and
 * depth are cached after the first lookup, so later queries skip decoding.
 */
import java.lang.ref.WeakReference;

public final class LazyResource extends Drawable {

  private byte[] data;
  /**
   * -1 means not yet known; once set, these values outlive the weak reference and stay valid after
   * the decoded drawable is collected.
   */
  private int cachedLength = -1, cachedDepth = -1;
  // The size set by setSize, -1 while none is; a drawable decoded again takes it too.
  private int setWidth = -1, setHeight = -1;
  private boolean initialized, cached;
  private WeakReference cacheRef;

  private LazyResource(byte[] bytes) {
    super(null);
    initialized = false;
    cached = false;
    data = bytes;
  }

  /** Decoding is not done here. Just keep as bytes and return */
  public static LazyResource wrap(byte[] bytes) {
    if (bytes != null) {
      return new LazyResource(bytes);
    }
    throw new NullPointerException();
  }

  private Drawable resolve() {
    Drawable drawable;
    // The decoded drawable is reused for as long as the weak reference still holds it.
    if (cacheRef != null && (drawable = (Drawable) cacheRef.get()) != null) {
      return drawable;
    }
    cacheRef = new WeakReference(drawable = decode(data, 0, data.length));
    if (setWidth >= 0) {
      drawable.setSize(setWidth, setHeight);
    }
    return drawable;
  }
  
  public Drawable child(int position) {
    Drawable d = resolve();
    return d.child(position);
  }

  public OffsetGraphics getParent() {
    return null;
  }
  
  public int getLength() {
    if (cachedLength >= 0) {
      return cachedLength;
    } else {
      cachedLength = resolve().getLength();
      return cachedLength;
    }
  }
  
  public int getDepth() {
    if (cachedDepth >= 0) {
      return cachedDepth;
    } else {
      cachedDepth = resolve().getDepth();
      return cachedDepth;
    }
  }

  protected void paint(OffsetGraphics graphics, Object data, int x, int y) {
    resolve().paint(graphics, data, x, y);
  }
  void drawPixels(int[] colors, int o, int s, int x, int y, int w) {
     resolve().drawPixels(colors, o, s, x, y, w);
  }

  public Drawable next(int countFactor) {
    return resolve().next(countFactor);
  }

  public Drawable previous(int countFactor) {
    return resolve().previous(countFactor);
  }

  public Drawable region(int start, int length) {
    return resolve().region(start, length);
  }

  public void setSize(int width, int height) {
    resolve().setSize(width, height);
    // Width and height become the cached length and depth, e.g. after setSize(40, 20) getLength
    // returns 40 without decoding.
    setWidth = cachedLength = width;
    setHeight = cachedDepth = height;
  }

  public boolean isLeaf() {
    return false;
  }
  public boolean load() { cached = resolve().load(); return cached; }
}
