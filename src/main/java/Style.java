/*
 * Keeps the visual attributes of a component: colours, font, background image with its type and
 * alignment, transparency, padding, margin, border, icon spacing and layout. Setters that change a
 * value set a bit in the modified mask and call notifyChanged, which drops the weak cache
 * reference and fires the property name to registered ValueListeners; setLayout only assigns its
 * field. Optional extra settings live in an untyped values array read through getters with fixed
 * fallbacks. Side indices run 0 top, 1 left, 2 bottom, 3 right, as setPadding and setMargin store
 * them.
 */
import java.lang.ref.WeakReference;

public final class Style {
    private int fgColor = 0;
    private int bgColor = 0xffffff;
    private Font font = Font.getDefaultFont();
    private Drawable bgImage;
    // Side indices 1 and 3 are the horizontal sides, swapped for right-to-left.
    private int[] padding = new int[4];
    private int[] margin = new int[4];
    /**
     * Transparency is a signed byte: 0xff (255) reads as -1, and the setter compares in byte form.
     */
    private byte transparency = (byte) 0xff;
    private Layout layout;
    private byte bgType = 1;
    private byte bgAlign = (byte) 161;
    /**
     * Untyped extras: index 0 Integer background colour, 1 Integer index, 2 to 4 Float gradient x,
     * y and scale; a wrong element type makes the getters throw ClassCastException.
     */
    private Object[] values;
    /**
     * Bitmask of the MODIFIED_ constants for properties changed through setters since construction
     * or resetModified.
     */
    private short modified;
    private Border border = null;
    // Gap between a label's icon and its text.
    private int spacing = 2;
    public static final int MODIFIED_FG_COL = 1;
    public static final int MODIFIED_BG_COL = 2;
    public static final int MODIFIED_BG_IMAGE = 0x20;
    public static final int MODIFIED_FONT = 0x10;
    public static final int MODIFIED_TRANS = 0x80;
    public static final int MODIFIED_PADDING = 0x100;
    public static final int MODIFIED_MARGIN = 0x200;
    public static final int MODIFIED_BORDER = 0x400;
    public static final int MODIFIED_BG_TYPE = 0x800;
    public static final int MODIFIED_BG_ALIGN = 0x1000;
    private ListenerList listeners;
    /**
     * Set to null by notifyChanged, so anything cached here is discarded whenever a property
     * changes.
     */
    WeakReference cache;


    /**
     * The default setters set padding and margin bits, so modified is zeroed afterwards and the
     * defaults count as unmodified.
     */
    public Style() {
        setPadding(3, 3, 3, 3);
        setMargin(2, 2, 2, 2);
        modified = 0;
    }


    /**
     * Copies a style without its listeners or cache. Transparency comes from
     * getEffectiveTransparency, so a source with an animated or alpha background image yields 0xff
     * in the copy. Padding and margin indices are passed as 0, 2, 1, 3 to match the top, bottom,
     * left, right parameter order. The values array is copied into a new array, but its elements
     * are shared.
     */
    public Style(final Style newValues) {
        this(newValues.fgColor, newValues.bgColor, newValues.font,
                newValues.getEffectiveTransparency(), newValues.bgImage);
        setPadding(newValues.padding[0], newValues.padding[2],
                newValues.padding[1], newValues.padding[3]);
        setMargin(newValues.margin[0], newValues.margin[2],
                newValues.margin[1], newValues.margin[3]);
        this.setBorder(newValues.border);
        // Reset again because setPadding, setMargin and setBorder above may have set bits.
        modified = 0;
        bgType = newValues.bgType;
        bgAlign = newValues.bgAlign;
        if (newValues.values != null) {
            values = new Object[newValues.values.length];
            System.arraycopy(newValues.values, 0, values, 0, values.length);
        }
    }

    /**
     * Calls this() first so default padding and margin exist before the given colours, font,
     * transparency and image overwrite the field defaults.
     */
    private Style(final int fgColor, final int bgColor, final Font font,
            final byte transparency, final Drawable bgImage) {
        this();
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        this.font = font;
        this.transparency = transparency;
        this.bgImage = bgImage;
    }

    public final int getBgColor() {
        return bgColor;
    }


    public final Drawable getBgImage() {
        return bgImage;
    }

    public final byte getBgType() {
        return bgType;
    }
    public final byte getBgAlign() {
        return bgAlign;
    }

    /**
     * Needs at least two entries although it reads only index 0; with a one-element array the
     * default 0xffffff is returned.
     */
    public final int getBgColorValue() {
        if (values != null && values.length > 1) {
            return (Integer) values[0];
        }
        return 0xffffff;
    }

    public final int getIndex() {
        if (values != null && values.length > 1) {
            return (Integer) values[1];
        }
        return 0;
    }

    /**
     * Each gradient getter requires the array to reach its index, for example four entries for y;
     * otherwise it returns 0.5, 0.5 or 1.0.
     */
    public final float getGradientX() {
        if (values != null && values.length > 2) {
            return (Float) values[2];
        }
        return 0.5f;
    }

    public final float getGradientY() {
        if (values != null && values.length > 3) {
            return (Float) values[3];
        }
        return 0.5f;
    }
    public final float getGradientScale() {
        if (values != null && values.length > 4) {
            return (Float) values[4];
        }
        return 1.0f;
    }

    public final int getFgColor() {
        return fgColor;
    }
    public final Font getFont() {
        return font;
    }


    public final void setBgColor(final int bgColor) {
        if (this.bgColor != bgColor) {
            this.bgColor = bgColor;
            modified |= MODIFIED_BG_COL;
            notifyChanged("bgColor");
        }
    }

    public final void setBgImage(final Drawable d) {
        setBgImageSilently(d, false);
    }
    public final void setBgType(byte type) {
        if (bgType != type) {
            bgType = type;
            modified |= MODIFIED_BG_TYPE;
            notifyChanged("bgType");
        }
    }
    public final void setBgAlign(byte align) {
        if (bgAlign != align) {
            bgAlign = align;
            modified |= MODIFIED_BG_ALIGN;
            notifyChanged("bgAlign");
        }
    }

    public final void setFgColor(final int fgColor) {
        if (this.fgColor != fgColor) {
            this.fgColor = fgColor;
            modified |= MODIFIED_FG_COL;
            notifyChanged("fgColor");
        }
    }
    /**
     * Changes only when the new font differs by equals, which for Font compares ascent, descent
     * and baseline; a different font with the same metrics is ignored, and null over null is no
     * change.
     */
    public final void setFont(final Font newFont) {
        if ((font == null && newFont != null)
                || (font != null && !font.equals(newFont))) {
            font = newFont;
            modified |= MODIFIED_FONT;
            notifyChanged("font");
        }
    }
    /**
     * An animated or alpha-bearing background image forces full opacity 0xff regardless of the
     * stored transparency.
     */
    public final byte getEffectiveTransparency() {
        if (bgImage != null && (bgImage.isAnimated()
                || bgImage.hasAlpha())) {
            return (byte) 0xff;
        }
        return transparency;
    }
    public final void setTransparency(final int trans) {
        applyTransparency(trans, false);
    }
    /**
     * Rejects any negative side before writing, so a failed call leaves all four values unchanged;
     * identical values neither mark nor notify.
     */
    public final void setPadding(int topPadding, int bottomPadding, int leftPadding, int rightPadding) {
        if (topPadding < 0 || leftPadding < 0 || rightPadding < 0
                || bottomPadding < 0) {
            throw new IllegalArgumentException("padding cannot be negative");
        }
        if (this.padding[0] != topPadding
                || this.padding[2] != bottomPadding
                || this.padding[1] != leftPadding
                || this.padding[3] != rightPadding) {
            this.padding[0] = topPadding;
            this.padding[2] = bottomPadding;
            this.padding[1] = leftPadding;
            this.padding[3] = rightPadding;
            modified |= MODIFIED_PADDING;
            notifyChanged("padding");
        }
    }

    public final void setMargin(int topMargin, int bottomMargin, int leftMargin, int rightMargin) {
        if (topMargin < 0 || leftMargin < 0 || rightMargin < 0
                || bottomMargin < 0) {
            throw new IllegalArgumentException("margin cannot be negative");
        }
        if (this.margin[0] != topMargin
                || this.margin[2] != bottomMargin
                || this.margin[1] != leftMargin
                || this.margin[3] != rightMargin) {
            this.margin[0] = topMargin;
            this.margin[2] = bottomMargin;
            this.margin[1] = leftMargin;
            this.margin[3] = rightMargin;
            modified |= MODIFIED_MARGIN;
            notifyChanged("margin");
        }
    }
    public final void setMarginAtOrientation(int orientation, int size) {
        setMarginAt(orientation, size, false);
    }

    /**
     * With rtl true, left (1) and right (3) trade places, so getPaddingAt(true, 1) returns
     * padding[3]; an orientation outside 0 to 3 throws.
     */
    public final int getPaddingAt(boolean rtl, int orientation) {
        if (orientation < 0 || orientation > 3) {
            throw new IllegalArgumentException("wrong orientation "
                    + orientation);
        }
        if (rtl) {
            switch (orientation) {
                case 1:
                    orientation = 3;
                    break;
                case 3:
                    orientation = 1;
                    break;
            }
        }
        return padding[orientation];
    }


    /**
     * Requests a display redraw on every read, then returns the unswapped left-to-right value.
     */
    public final int getPadding(int orientation) {
        Display.getInstance().requestRedraw();
        return getPaddingAt(false, orientation);
    }
    public final int getMargin(int orientation) {
        Display.getInstance().requestRedraw();
        return getMarginAt(false, orientation);
    }

    public final int getMarginAt(boolean rtl, int orientation) {
        if (orientation < 0 || orientation > 3) {
            throw new IllegalArgumentException("wrong orientation "
                    + orientation);
        }
        if (rtl) {
            switch (orientation) {
                case 1:
                    orientation = 3;
                    break;
                case 3:
                    orientation = 1;
                    break;
            }
        }
        return margin[orientation];
    }


    /**
     * Compares by reference, so an equal but distinct image still counts as a change; with resize
     * true the bgImage bit is not set, yet listeners are still notified.
     */
    public final void setBgImageSilently(final Drawable d,
            final boolean resize) {
        if (this.bgImage == d) {
            return;
        }
        bgImage = d;
        if (!resize) {
            modified |= MODIFIED_BG_IMAGE;
        }
        notifyChanged("bgImage");
    }


    final void setValues(final Object[] values) {
        this.values = values;
    }


    /**
     * Valid input is 0 to 255 and is stored as a byte, so 200 becomes -56; the comparison uses the
     * same cast, so setting 200 again is a no-op.
     */
    private void applyTransparency(final int trans, final boolean animated) {
        if (trans < 0 || trans > 255) {
            throw new IllegalArgumentException("valid values are between 0-255");
        }

        if (transparency != (byte) trans) {
            transparency = (byte) trans;
            modified |= MODIFIED_TRANS;
            notifyChanged("transparency");
        }
    }

    /**
     * Changes one side only; with autoResize true the margin bit stays clear but listeners still
     * hear of the change.
     */
    public final void setMarginAt(int orientation, int size,
            boolean autoResize) {
        if (orientation < 0 || orientation > 3) {
            throw new IllegalArgumentException("wrong orientation "
                    + orientation);
        }
        if (size < 0) {
            throw new IllegalArgumentException("margin cannot be negative");
        }
        if (margin[orientation] != size) {
            margin[orientation] = size;
            if (!autoResize) {
                modified |= MODIFIED_MARGIN;
            }
            notifyChanged("margin");
        }

    }

    /**
     * The cache is dropped even when nobody listens, so every effective change invalidates it.
     */
    private void notifyChanged(String propertyName) {
        cache = null;
        if (listeners == null) {
            return;
        }
        listeners.fire(propertyName, this);
    }


    /**
     * The listener list is created on first registration; removeListener before any add does
     * nothing.
     */
    public final void addListener(final ValueListener l) {
        if (listeners == null) {
            listeners = new ListenerList();
        }
        listeners.add(l);
    }

    public final void removeListener(final ValueListener l) {
        if (listeners != null) {
            listeners.remove(l);
        }
    }

    final void resetModified() {
        modified = 0;
    }
    /**
     * Uses the same change test as setFont, with Border.equals deciding; null over null is no
     * change.
     */
    public final void setBorder(final Border border) {
        if ((this.border == null && border != null)
                || (this.border != null && !this.border.equals(border))) {
            this.border = border;
            modified |= MODIFIED_BORDER;
            notifyChanged("border");
        }
    }

    public final int getSpacing() {
        return spacing;
    }

    /**
     * Like setLayout, this sets no modified bit; a change still notifies listeners.
     */
    public final void setSpacing(int spacing) {
        if (this.spacing != spacing) {
            this.spacing = spacing;
            notifyChanged("spacing");
        }
    }

    public final Border getBorder() {
        return border;
    }

    public final Layout getLayout() {
        return layout;
    }

    public final void setLayout(Layout layout) {
        this.layout = layout;
    }
}
