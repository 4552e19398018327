/**
 * Validates the MMID and OTP typed on the app's text fields and alerts on bad input. If both pass,
 * it shows a confirmation page with the beneficiary Aadhaar number, amount and remarks. The page's
 * Confirm command is a ConfirmImpsCommand and its Cancel command is a CancelImpsCommand; the
 * static getters at the end let those commands read this action's private fields.
 */
final class ImpsTransferAction implements CommandListener2 {
    private final String beneficiaryAadhaar;
    private final String amount;
    private final String remarks;
    /**
     * Supplied at construction and separate from the app's mmidLast3 and otp text fields read in
     * actionPerformed; ConfirmImpsCommand reads these through the getters.
     */
    private final String mmidLast3;
    private final String otp;
    private final String reference;
    private final PjsbMidlet app;

    ImpsTransferAction(PjsbMidlet app, String aadhaar, String amount, String remarks, String mmidLast3, String otp, String reference) {
        this.app = app;
        this.beneficiaryAadhaar = aadhaar;
        this.amount = amount;
        this.remarks = remarks;
        this.mmidLast3 = mmidLast3;
        this.otp = otp;
        this.reference = reference;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        // Passes only text of exactly 3 characters, so "12" and "1234" both raise the alert and
        // stop here.
        if (this.app.mmidLast3.getText().length() == 0 || this.app.mmidLast3.getText() == null || this.app.mmidLast3.getText().length() != 3) {
            AlertHelper.showAlert("Sample-Mobile", "Enter Last 3 Digit of MMID", new Command2[]{this.app.okCommand}, 3, null, 5000L);
            return;
        }
        // Needs exactly 6 characters; five raise the alert and stop.
        if (this.app.otp.getText().length() == 0 || this.app.otp.getText() == null || this.app.otp.getText().length() != 6) {
            AlertHelper.showAlert("Sample-Mobile", "Please Enter 6 Digit OTP(One Time Password)", new Command2[]{this.app.okCommand}, 3, null, 5000L);
            return;
        }
        // The typed values are captured after both checks pass and are passed to the Confirm
        // command.
        final String mmid       = this.app.mmidLast3.getText();
        final String otpEntered = this.app.otp.getText();

        Form confirmationForm = new Form("Confirmation Page");
        confirmationForm.setScrollable(true);
        confirmationForm.setTransition(new FormTransition(2));
        LabeledField aadhaarLabel = new LabeledField("Beneficiary Aadhaar Number:");
        LabeledField aadhaarValue = new LabeledField(this.beneficiaryAadhaar);
        aadhaarValue.getStyle().setFgColor(500);
        LabeledField amountLabel = new LabeledField("Amount:");
        // The amount is shown with a currency prefix, so "250" appears as "INR 250".
        LabeledField amountValue = new LabeledField(new StringBuffer().append("INR ").append(this.amount).toString());
        amountValue.getStyle().setFgColor(500);
        LabeledField remarksLabel = new LabeledField("Remarks:");
        LabeledField remarksValue = new LabeledField(this.remarks);
        remarksValue.getStyle().setFgColor(500);
        aadhaarLabel.setBold(true);
        remarksValue.setBold(true);
        confirmationForm.add(aadhaarLabel);
        confirmationForm.add(aadhaarValue);
        confirmationForm.add(amountLabel);
        confirmationForm.add(amountValue);
        confirmationForm.add(remarksLabel);
        confirmationForm.add(remarksValue);
        // The typed OTP is passed before the MMID, matching the order of ConfirmImpsCommand's
        // constructor.
        confirmationForm.addCommand(new ConfirmImpsCommand(this, "Confirm", otpEntered, mmid));
        confirmationForm.addCommand(new CancelImpsCommand(this, "Cancel"));
        confirmationForm.show();
    }

    /**
     * Package-level accessors for the private fields, used by the Confirm and Cancel commands.
     */
    static PjsbMidlet getApp(ImpsTransferAction action) { return action.app; }

    static String getMmidLast3(ImpsTransferAction action) { return action.mmidLast3; }

    static String getOtp(ImpsTransferAction action) { return action.otp; }

    static String getReference(ImpsTransferAction action) { return action.reference; }
}
