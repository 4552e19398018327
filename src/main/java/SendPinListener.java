/**
 * Send on the Pin Change screen: checks the three MPIN fields in order and sends the change by
 * SMS. The first failure shows an alert, clears and refocuses that field, and stops.
 */
final class SendPinListener implements CommandListener2 {
    private final InputField currentPin;
    private final InputField newPin;
    private final InputField newPinRetype;
    private final Form back;
    Command2 okCommand = new Command2("OK");

    SendPinListener(PinChangeForm form, InputField currentPin, InputField newPin, InputField newPinRetype, Form back) {
        this.currentPin = currentPin;
        this.newPin = newPin;
        this.newPinRetype = newPinRetype;
        this.back = back;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        if (currentPin.getText().length() != 4) {
            AlertHelper.showAlert("Acme-Banking", "Enter 4 Digit Current MPIN", new Command2[]{okCommand}, 3, null, 5000L);
            currentPin.clear();
            currentPin.requestFocus();
            return;
        }
        if (newPin.getText().length() != 4) {
            AlertHelper.showAlert("Acme-Banking", "Enter 4 Digit New MPIN", new Command2[]{okCommand}, 3, null, 5000L);
            newPin.clear();
            newPin.requestFocus();
            return;
        }
        if (newPinRetype.getText().length() != 4) {
            AlertHelper.showAlert("Acme-Banking", "Enter 4 Digit Confirm New MPIN", new Command2[]{okCommand}, 3, null, 5000L);
            newPinRetype.clear();
            newPinRetype.requestFocus();
            return;
        }
        // A mismatch clears only the confirmation.
        if (!newPin.getText().equals(newPinRetype.getText())) {
            AlertHelper.showAlert("Acme-Banking", "New MPIN and Confirm New MPIN do not match", new Command2[]{okCommand}, 3, null, 5000L);
            newPinRetype.clear();
            newPinRetype.requestFocus();
            return;
        }
        // The request is "MPIN <current> <new>", e.g. "MPIN 1234 5678".
        String request = RequestBuilder.build(new StringBuffer().append("MPIN ").append(currentPin.getText()).append(" ").append(newPin.getText()).toString());
        if (request != null) {
            OffsetGraphics.sendSms(request);
            back.show();
        }
    }
}
