final class HighlightListenerA implements FocusListener {
    private final LabeledField target;

    HighlightListenerA(FundTransferForm form, LabeledField target) {
        this.target = target;
    }

    /**
     * Colour 0xff0040 shows on press, and 0x0 comes back on release.
     */
    public final void onPress(FocusEvent focusevent) {
        target.getPainter().setColor(0xff0040);
    }

    public final void onRelease(FocusEvent focusevent) {
        target.getPainter().setColor(0x0);
    }
}
