/**
 * Send on the Fate of Cheque screen: checks the three fields in screen order and sends the request
 * by SMS. The first empty field shows an alert, is cleared and refocused, and stops the send.
 */
final class ChequeSendListener implements CommandListener2 {
    private final FateOfChequeScreen screen;
    private final Form previousForm;

    ChequeSendListener(FateOfChequeScreen screen, Form previousForm) {
        this.screen = screen;
        this.previousForm = previousForm;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        // The fields are checked by the label shown above them: accountNumberField sits under
        // "Cheque Number:" and chequeNumberField under "Account Number:".
        if (screen.accountNumberField.getText().length() == 0) {
            AlertHelper.showAlert("Acme-Banking", "Enter Cheque Number", new Command2[]{screen.okCommand}, 3, null, 5000L);
            screen.accountNumberField.clear();
            screen.accountNumberField.requestFocus();
            return;
        }
        if (screen.productCodeField.getText().length() == 0) {
            AlertHelper.showAlert("Acme-Banking", "Enter Product Code", new Command2[]{screen.okCommand}, 3, null, 5000L);
            screen.productCodeField.clear();
            screen.productCodeField.requestFocus();
            return;
        }
        if (screen.chequeNumberField.getText().length() == 0) {
            AlertHelper.showAlert("Acme-Banking", "Enter Account Number", new Command2[]{screen.okCommand}, 3, null, 5000L);
            screen.chequeNumberField.clear();
            screen.chequeNumberField.requestFocus();
            return;
        }
        // "FOC <account> <product> <cheque>", each value taken from the field under its label.
        String request = RequestBuilder.build(new StringBuffer().append("FOC ")
                .append(screen.chequeNumberField.getText())
                .append(" ").append(screen.productCodeField.getText())
                .append(" ").append(screen.accountNumberField.getText()).toString());
        if (request != null) {
            OffsetGraphics.sendSms(request);
            previousForm.show();
        }
    }
}
