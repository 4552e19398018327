import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Wraps a platform font handle. Every metric call passes that handle to the DisplayPlatform font
 * support.
 */
public class Font {
    /**
     * The default font has a null handle, so its metrics come from whatever the platform returns
     * for a null handle.
     */
    private static Font defaultFont = new Font(null);
    /**
     * One registry is shared by every font. Hashtable rejects null, so a null name makes
     * registerFont and fontByName throw NullPointerException. A repeated name replaces the earlier
     * font.
     */
    private static Hashtable fontRegistry = new Hashtable();
    private Object handle;
    /**
     * Never assigned elsewhere in this class, so isEnabled always returns true.
     */
    private static boolean enabled = true;

    Font() {
    }

    /**
     * Constructs a font with the given platform specific handle.
     *
     * @param nativeFont the specified native font
     */
    private Font(Object nativeFont) {
        this.handle = nativeFont;
    }

    /**
     * Creates a font with the given attributes using the platform implementation
     *
     * @param face the font face
     * @param size the font size
     * @param style the font style
     */
    private Font(int face, int size, int style) {
        handle = DisplayPlatform.getInstance().getFontSupport().createFont(face, size, style);
    }

    /**
     * Returns the font registered under the given name.
     *
     * @param fontName the name of the font
     * @return the registered font or null if no font was registered under that name
     */
    public static Font fontByName(String fontName) {
        return (Font) fontRegistry.get(fontName);
    }

    /**
     * Font loading is not supported.
     *
     * @return always false
     */
    public static boolean isSupported() {
        return false;
    }

    /**
     * Fonts cannot be loaded into the application.
     *
     * @return always false
     */
    public static boolean isAvailable() {
        return false;
    }

    /**
     * Loading a font from a stream is not supported.
     *
     * @param is the input stream to the font
     * @throws IOException always
     */
    public static Font loadFont(InputStream is) throws IOException {
        throw new IOException("Unsupported operation");
    }

    /**
     * Returns a new font without a platform handle; the name is ignored.
     *
     * @param fontName the name of the font
     * @return a new font
     */
    public static Font createNamedFont(String fontName) {
        // The returned font has a null handle, like the default font.
        return new Font();
    }

    /**
     * Does nothing in this implementation.
     *
     * @param style the desired style
     */
    public void setStyle(byte style) {
    }

    /**
     * Creates a bitmap font from the given image and registers it under the given name.
     *
     * @param fontName the name to register the font under
     * @param fontImage The image of the font containing all the glyphs
     * @param charOffset the offset of each glyph in the image
     * @param charWidth the width of each char
     * @param characters the characters contained in the font image
     * @return the new bitmap font
     */
    public static Font registerFont(String fontName, Drawable fontImage, int[] charOffset, int[] charWidth, String characters) {
        // The stored and returned instance is a BitmapFont, so fontByName returns that subclass.
        BitmapFont b = new BitmapFont(fontImage, charOffset, charWidth, characters);
        fontRegistry.put(fontName, b);
        return b;
    }

    public static Font createFromParams(int face, int size, int style) {
        return new Font(face, size, style);
    }

    public int charsWidth(char[] ch, int offset, int length) {
        return DisplayPlatform.getInstance().getFontSupport().charsWidth(getHandle(), ch, offset, length);
    }

    public int substringWidth(String string, int offset, int length) {
        return DisplayPlatform.getInstance().getFontSupport().stringWidth(getHandle(), string.substring(offset, offset + length));
    }

    public int stringWidth(String string) {
        return DisplayPlatform.getInstance().getFontSupport().stringWidth(getHandle(), string);
    }

    public int charWidth(char ch) {
        return DisplayPlatform.getInstance().getFontSupport().charWidth(getHandle(), ch);
    }

    public int getHeight() {
        return DisplayPlatform.getInstance().getFontSupport().fontHeight(getHandle());
    }

    public static Font getDefaultFont() {
        return defaultFont;
    }

    void drawChars(OffsetGraphics og, char[] ch, int s, int l, int x, int y) {
    }

    public int getAscent() {
        return DisplayPlatform.getInstance().getFontSupport().fontAscent(getHandle());
    }

    public int getDescent() {
        return DisplayPlatform.getInstance().getFontSupport().fontDescent(getHandle());
    }

    public int getBaseline() {
        return DisplayPlatform.getInstance().getFontSupport().fontBaseline(getHandle());
    }

    public static boolean isEnabled() {
        return enabled;
    }

    final Object getHandle() {
        return handle;
    }

    /**
     * Equality requires the exact same class, so a BitmapFont never equals a plain Font. Matching
     * fonts are compared by metrics only, and each comparison queries the platform six times.
     */
    public boolean equals(Object o) {
        if (o != null && o.getClass() == getClass()) {
            Font fnt = (Font) o;
            if (fnt.getAscent() == getAscent() && fnt.getDescent() == getDescent()
                    && fnt.getBaseline() == getBaseline()) {
                return true;
            }
        }
        return false;
    }
}
