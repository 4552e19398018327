/**
 * The transition a form is shown with: the leaving form (left panel) slides out while the coming
 * one (right panel) slides in, vertically for type 1 and horizontally for type 2, eased.
 */
public class FormTransition extends DualPanelPage {
    private final int type;
    private final int duration;
    private int distance;
    private Tween tween;

    public FormTransition(int type) {
        this(type, 300);
    }

    protected FormTransition(int type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    /** Starts the slide over the screen's height or width; inactive, it is ready at once. */
    public DualPanelPage setActive(boolean active) {
        tween = null;
        if (active) {
            DisplayPlatform p = DisplayPlatform.getInstance();
            distance = type == 1 ? p.getScreenHeight() : p.getScreenWidth();
            tween = Tween.createEased(0, distance, duration);
            tween.start();
        }
        return this;
    }

    public boolean isReady() {
        return tween == null || tween.isFinished();
    }

    public void handleInput(OffsetGraphics g) {
        int moved = tween == null ? distance : tween.getValue();
        paintPanel(g, getLeftPanel(), -moved);
        paintPanel(g, getRightPanel(), distance - moved);
    }

    private void paintPanel(OffsetGraphics g, Component panel, int offset) {
        if (panel instanceof Form) {
            int dx = type == 1 ? 0 : offset;
            int dy = type == 1 ? offset : 0;
            g.translate(dx, dy);
            ((Form) panel).paint(g);
            g.translate(-dx, -dy);
        }
    }
}
