final class MobileTransferAmountLabelListener implements FocusListener {
    private final LabeledField target;

    MobileTransferAmountLabelListener(FundTransferForm form, LabeledField target) {
        this.target = target;
    }

    /**
     * Colour is 0xff0040 while focused and 0x0 after focus is lost.
     */
    public final void focusGained(Component component) {
        target.getPainter().setFgColor(0xff0040);
    }

    public final void focusLost(Component component) {
        target.getPainter().setFgColor(0x0);
    }
}
