import java.util.Vector;

/**
 * A component holding children placed by a BaseLayout (AlignedFlowLayout unless set). It lays
 * itself out again on the next paint after a change.
 */
public class Container extends Component {
    private Vector children = new Vector();
    private BaseLayout baseLayout;
    private boolean valid;

    public Container() {
        this(new AlignedFlowLayout());
    }

    public Container(BaseLayout l) {
        baseLayout = l;
    }

    public void setLayout(BaseLayout l) {
        baseLayout = l;
        invalidate();
    }

    public BaseLayout getLayout() {
        return baseLayout;
    }

    public void add(Component c) {
        c.setParent(this);
        children.addElement(c);
        baseLayout.addLayoutComponent(null, c, this);
        c.updateParentLayout();
        if (c.isEnabled()) {
            c.onEnable();
        }
        invalidate();
    }

    public void remove(Component c) {
        if (children.removeElement(c)) {
            baseLayout.removeLayoutComponent(c);
            c.setParent(null);
            invalidate();
        }
    }

    public int getChildCount() {
        return children.size();
    }

    public Component getChild(int i) {
        return (Component) children.elementAt(i);
    }

    /**
     * Marked valid before laying out, so a change made while laying out asks for another pass.
     */
    public void layout() {
        valid = true;
        baseLayout.layoutContainer(this);
        for (int i = 0; i < children.size(); i++) {
            if (children.elementAt(i) instanceof Container) {
                ((Container) children.elementAt(i)).layout();
            }
        }
    }

    void invalidate() {
        valid = false;
        preferredSize = null;
        if (getParent() != null) {
            getParent().invalidate();
        }
    }

    protected Dimension computeSize() {
        return baseLayout.preferredSize(this);
    }

    /**
     * Children are not capped by a screen height: the form scrolls.
     */
    public int getMaxHeight() {
        return Integer.MAX_VALUE / 2;
    }

    /**
     * Space reserved at the start and the end besides the padding; no container reserves any.
     */
    public int getPaddingStart() {
        return 0;
    }

    public int getPaddingEnd() {
        return 0;
    }

    public void registerHandler(OffsetGraphics g) {
        if (!valid) {
            layout();
        }
        for (int i = 0; i < children.size(); i++) {
            getChild(i).paintComponent(g);
        }
    }

    /**
     * Depth first over the visible children, in add order.
     */
    void collectFocusable(Vector out) {
        for (int i = 0; i < children.size(); i++) {
            Component c = getChild(i);
            if (!c.isVisible()) {
                continue;
            }
            if (c.isFocusable()) {
                out.addElement(c);
            }
            if (c instanceof Container) {
                ((Container) c).collectFocusable(out);
            }
        }
    }

    /**
     * The deepest visible child under the point (relative to this container), or null. Children
     * added later paint on top, so they are tried first.
     */
    Component getComponentAt(int x, int y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            Component c = getChild(i);
            if (c.isVisible() && x >= c.getX() && y >= c.getY()
                    && x < c.getX() + c.getWidth() && y < c.getY() + c.getHeight()) {
                if (c instanceof Container) {
                    Component inner = ((Container) c).getComponentAt(x - c.getX(), y - c.getY());
                    if (inner != null) {
                        return inner;
                    }
                }
                return c;
            }
        }
        return null;
    }
}
