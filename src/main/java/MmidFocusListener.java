/**
 * Recolours one labeled field on focus changes of the component it is registered with: 0xff0040 on
 * gain, black (0x000000) on loss.
 */
final class MmidFocusListener implements FocusListener {

    private final LabeledField field;

    MmidFocusListener(final PaymentScreen paymentScreen, final LabeledField field) {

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
