final class MobileTransferRemarksLabelListener implements FocusListener {
    private final LabeledField target;

    MobileTransferRemarksLabelListener(FundTransferForm form, LabeledField target) {
        this.target = target;
    }

    /**
     * Colour 0xff0040 shows while focused, and 0x0 (black) returns on focus lost.
     */
    public final void focusGained(Component component) {
        target.getPainter().setFgColor(0xff0040);
    }

    public final void focusLost(Component component) {
        target.getPainter().setFgColor(0x0);
    }
}
