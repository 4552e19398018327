final class HighlightListenerB implements FocusListener {
    private final LabeledField target;

    HighlightListenerB(FundTransferForm form, LabeledField target) {
        this.target = target;
    }

    /**
     * Pressing sets colour 0xff0040, and releasing sets it back to 0x0.
     */
    public final void onPress(FocusEvent focusevent) {
        target.getPainter().setColor(0xff0040);
    }

    public final void onRelease(FocusEvent focusevent) {
        target.getPainter().setColor(0x0);
    }
}
