/**
 * Colours a caption of the Fate of Cheque screen while the input under it is focused and resets
 * it to black when focus leaves.
 */
final class ChequeAccountLabelListener implements FocusListener {

    private final LabeledField label;

    ChequeAccountLabelListener(FateOfChequeScreen screen, LabeledField label) {
        this.label = label;
    }

    public final void focusGained(Component component) {
        label.getStyle().setFgColor(0xff0040);
    }

    public final void focusLost(Component component) {
        label.getStyle().setFgColor(0);
    }
}
