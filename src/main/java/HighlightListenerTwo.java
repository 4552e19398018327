/**
 * Sets the label's foreground to 0xff0040 on focus and 0 on blur; the App argument is ignored.
 */
final class HighlightListenerTwo implements FocusListener {

    private final LabeledField label;
    
    HighlightListenerTwo(App evt, LabeledField label) {
        this.label = label;
    }
    
    public final void onFocus(FocusEvent evt) {
        label.getStyle().setFgColor(0xff0040);
    }

    // Black
    public final void onBlur(FocusEvent evt) {
        label.getStyle().setFgColor(0);
    }

}
