/**
 * Turns a caption field 0xff0040 when its listened component gains focus and back to black on
 * loss; TransferAction attaches one to the OTP input with the OTP caption.
 */
final class OtpFocusListener implements FocusListener {

    private final LabeledField field;

    OtpFocusListener(final PaymentScreen paymentScreen, final LabeledField field) {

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
