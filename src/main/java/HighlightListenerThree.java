/**
 * Sets the label's foreground to 0xff0040 on focus and 0 on blur; the App argument is ignored.
 */
final class HighlightListenerThree implements FocusListener {

    private final LabeledField label;
    
    HighlightListenerThree(App evt, LabeledField label) {
        this.label = label;
    }
    
    public final void onFocus(FocusEvent evt) {
        label.getStyle().setFgColor(0xff0040);
    }

    public final void onBlur(FocusEvent evt) {
        label.getStyle().setFgColor(0);
    }
}
