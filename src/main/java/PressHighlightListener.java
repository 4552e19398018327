final class PressHighlightListener implements FocusListener {
    private final LabeledField target;

    PressHighlightListener(FundTransferForm form, LabeledField target) {
        this.target = target;
    }

    /**
     * Colour 0xff0040 shows while pressed, and 0x0 (black) returns on release.
     */
    public final void onPress(FocusEvent focusevent) {
        target.getPainter().setColor(0xff0040);
    }

    public final void onRelease(FocusEvent focusevent) {
        target.getPainter().setColor(0x0);
    }
}
