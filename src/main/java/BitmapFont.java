/**
 * A font drawn from one image holding all its glyphs side by side. Characters not in the font
 * have no width and are not drawn.
 */
public class BitmapFont extends Font {
    private final Drawable image;
    private final int[] charOffset;
    private final int[] charWidth;
    private final String characters;

    public BitmapFont(Drawable image, int[] charOffset, int[] charWidth, String characters) {
        this.image = image;
        this.charOffset = charOffset;
        this.charWidth = charWidth;
        this.characters = characters;
    }

    public int charWidth(char ch) {
        int i = characters.indexOf(ch);
        return i < 0 ? 0 : charWidth[i];
    }

    public int charsWidth(char[] ch, int offset, int length) {
        int w = 0;
        for (int i = offset; i < offset + length; i++) {
            w += charWidth(ch[i]);
        }
        return w;
    }

    public int stringWidth(String string) {
        return substringWidth(string, 0, string.length());
    }

    public int substringWidth(String string, int offset, int length) {
        int w = 0;
        for (int i = offset; i < offset + length; i++) {
            w += charWidth(string.charAt(i));
        }
        return w;
    }

    public int getHeight() {
        return image.getDepth();
    }

    // The glyphs carry no baseline, so all of the height is above it.
    public int getAscent() {
        return getHeight();
    }

    public int getDescent() {
        return 0;
    }

    public int getBaseline() {
        return getHeight();
    }

    void drawChars(OffsetGraphics og, char[] ch, int s, int l, int x, int y) {
        for (int i = s; i < s + l; i++) {
            int c = characters.indexOf(ch[i]);
            if (c >= 0 && charWidth[c] > 0) {
                og.paint(image.region(charOffset[c], charWidth[c]), x, y);
                x += charWidth[c];
            }
        }
    }
}
