/**
 * Abstract page holding a left and a right component; subclasses supply isReady and handleInput
 * and may override onEnter, clearPanels and setActive.
 */
public abstract class DualPanelPage implements Page {

    private Component leftPanel;
    private Component rightPanel;

    /**
     * Either panel may be null; whichever one is a Container is laid out at once, when it is set.
     */
    public final void setPanels(Component left, Component right) {
        this.leftPanel = left;
        this.rightPanel = right;
        if (left != null && left instanceof Container) {
            ((Container)left).layout();
        }
        if (right != null && right instanceof Container) {
            ((Container)right).layout();
        }
    }

    public abstract boolean isReady();

    public void onEnter() {}

    public final Component getRightPanel() { return rightPanel; }

    public final Component getLeftPanel() { return leftPanel; }

    /**
     * Drops both references without laying anything out.
     */
    public void clearPanels() {
        leftPanel = null;
        rightPanel = null;
    }

    public abstract void handleInput(OffsetGraphics gfx);

    /**
     * Ignores its argument and returns this page, so callers can chain it unless a subclass
     * overrides it.
     */
    public DualPanelPage setActive(boolean active) {
        return this;
    }
}
