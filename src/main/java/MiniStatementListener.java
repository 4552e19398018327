/**
 * Checks the account number typed for a mini statement and, when it is present and at most 32
 * characters, turns it into a request that is sent by SMS before the home form is shown.
 */
final class MiniStatementListener
implements CommandListener2 {
    private final InputField accountNumberField;
    private final PjsbMidlet midlet;

    MiniStatementListener(PjsbMidlet pjsbMidlet, InputField inputField) {
        this.midlet = pjsbMidlet;
        this.accountNumberField = inputField;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        // An empty field raises an alert, is cleared and refocused, and the handler stops without
        // sending.
        if (this.accountNumberField.getText().equals("") || this.accountNumberField.getText().length() == 0 || this.accountNumberField.getText() == null) {
            AlertHelper.showAlert("Acme-Banking", "Please Enter Account Number", new Command2[]{this.midlet.okCommand}, 5, null, 3000L);
            this.accountNumberField.clear();
            this.accountNumberField.requestFocus();
            return;
        }
        // The limit is inclusive: 32 characters pass, while 33 are rejected in the same way as an
        // empty field.
        if (this.accountNumberField.getText().length() > 32) {
            AlertHelper.showAlert("Acme-Banking", "Account Number Cannot Have More Than 32 Digits", new Command2[]{this.midlet.okCommand}, 5, null, 3000L);
            this.accountNumberField.clear();
            this.accountNumberField.requestFocus();
            return;
        }
        String request;
        // The request text is "LST3 " plus the account number, for example "LST3 12345". The SMS
        // is sent and the home form shown only when RequestBuilder.build returns non-null.
        if ((request = RequestBuilder.build(new StringBuffer().append("LST3 ").append(this.accountNumberField.getText()).toString())) != null) {
            OffsetGraphics.sendSms(request);
            PjsbMidlet.mainForm.show();
        }
    }
}
