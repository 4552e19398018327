/**
 * What DualPanelPage implements: a page painted in place of the current form until it is ready.
 */
public interface Page {
    boolean isReady();

    void onEnter();

    void handleInput(OffsetGraphics g);

    void clearPanels();
}
