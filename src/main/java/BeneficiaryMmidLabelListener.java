final class BeneficiaryMmidLabelListener implements FocusListener {
    private final LabeledField target;

    BeneficiaryMmidLabelListener(FundTransferForm form, LabeledField target) {
        this.target = target;
    }

    /**
     * Gaining focus sets colour 0xff0040, and losing it sets it back to 0x0.
     */
    public final void focusGained(Component component) {
        target.getPainter().setFgColor(0xff0040);
    }

    public final void focusLost(Component component) {
        target.getPainter().setFgColor(0x0);
    }
}
