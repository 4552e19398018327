/**
 * Mutable width and height pair with value equality and a hash code built from both fields.
 */
public final class Dimension {
    private int width;
    private int height;

    /**
     * Leaves both fields at 0 until the setters are called.
     */
    public Dimension() {
    }

    public final void setWidth(int w) { this.width = w; }

    public final void setHeight(int h) { this.height = h; }

    public Dimension(int w, int h) {
        this.width  = w;
        this.height = h;
    }

    public final int getWidth()  { return this.width; }

    public final int getHeight() { return this.height; }

    public final String toString() {
        return new StringBuffer()
                .append("width = ").append(this.width)
                .append(" height = ").append(this.height)
                .toString();
    }

    /**
     * Hash mixes both fields, so width 2 and height 3 give (213 + 2) * 71 + 3 = 15268.
     */
    public final int hashCode() {
        return (213 + this.width) * 71 + this.height;
    }

    /**
     * Equal only to another Dimension with the same width and height; a null argument fails the
     * instanceof test and returns false.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Dimension)) {
            return false;
        }
        Dimension dim = (Dimension) obj;
        return dim.width == this.width && dim.height == this.height;
    }
}
