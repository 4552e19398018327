/**
 * A background painter kept in a Style (not a BaseLayout): it fills the given area before the
 * form's content is painted.
 */
public abstract class Layout {
    public abstract void paint(OffsetGraphics g, int x, int y, int w, int h);
}
