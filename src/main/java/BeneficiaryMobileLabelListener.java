final class BeneficiaryMobileLabelListener implements FocusListener {
    private final LabeledField target;

    BeneficiaryMobileLabelListener(FundTransferForm form, LabeledField target) {
        this.target = target;
    }

    /**
     * Colour 0xff0040 shows on focus gained, and 0x0 comes back on focus lost.
     */
    public final void focusGained(Component component) {
        target.getPainter().setFgColor(0xff0040);
    }

    public final void focusLost(Component component) {
        target.getPainter().setFgColor(0x0);
    }
}
