/**
 * Sets the label's foreground to 0xff0040 on focus and 0 on blur; the midlet argument is ignored.
 */
final class AadhaarLabelListener implements FocusListener {

    private final LabeledField label;
    
    AadhaarLabelListener(PjsbMidlet midlet, LabeledField label) {
        this.label = label;
    }
    
    public final void focusGained(Component component) {
        label.getStyle().setFgColor(0xff0040);
    }

    // Black
    public final void focusLost(Component component) {
        label.getStyle().setFgColor(0);
    }

}
