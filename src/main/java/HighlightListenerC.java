final class HighlightListenerC implements FocusListener {
    private final LabeledField target;

    HighlightListenerC(FundTransferForm form, LabeledField target) {
        this.target = target;
    }

    /**
     * Colour is 0xff0040 during a press and 0x0 after release.
     */
    public final void onPress(FocusEvent focusevent) {
        target.getPainter().setColor(0xff0040);
    }

    public final void onRelease(FocusEvent focusevent) {
        target.getPainter().setColor(0x0);
    }
}
