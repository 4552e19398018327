/**
 * Highlights a labeled field while the component it listens to holds focus: gaining focus sets the
 * field's foreground to 0xff0040, and losing focus restores black.
 */
final class AmountFocusListener implements FocusListener {

    private final LabeledField field;

    AmountFocusListener(final PaymentScreen paymentScreen, final LabeledField field) {

        this.field = field;
    }

    @Override
    public final void focusGained(final Component component) {
        field.getStyle().setFgColor(0xff0040);
    }

    @Override
    public final void focusLost(final Component component) {
        field.getStyle().setFgColor(0x000000);
    }

}
