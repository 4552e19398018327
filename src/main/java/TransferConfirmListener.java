/**
 * Runs when Transfer is pressed on the details screen: it checks the MMID suffix and OTP fields of
 * the shared fund-transfer screen, then builds and shows a confirmation form listing the
 * beneficiary details. The form carries Confirm and Cancel commands that are handed this listener,
 * and the static getters let them read its screen and saved values. The listener's fields are
 * fixed at construction, so each Transfer press reuses the same details.
 */
final class TransferConfirmListener
implements CommandListener2 {
    /**
     * Values displayed on the confirmation page.
     */
    private final String accountNumber;
    private final String ifscCode;
    private final String accountType;
    private final String amount;
    private final String remarks;
    /**
     * Copies read back through the static getters; TransferValidationListener fills them with the
     * same strings as the displayed set.
     */
    private final String savedAccountNumber;
    private final String savedIfscCode;
    private final String savedAccountType;
    private final String savedAmount;
    private final String savedRemarks;
    private final FundTransferScreen form;

    TransferConfirmListener(FundTransferScreen form, String accountNumber, String ifscCode, String accountType, String amount, String remarks, String savedAccountNumber, String savedIfscCode, String savedAccountType, String savedAmount, String savedRemarks) {
        this.form = form;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.accountType = accountType;
        this.amount = amount;
        this.remarks = remarks;
        this.savedAccountNumber = savedAccountNumber;
        this.savedIfscCode = savedIfscCode;
        this.savedAccountType = savedAccountType;
        this.savedAmount = savedAmount;
        this.savedRemarks = savedRemarks;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        // The suffix must be exactly three characters: "12" or an empty field raises the alert,
        // clears and refocuses the field, and no page is built.
        if (this.form.mmidSuffixField.getText().length() == 0 || this.form.mmidSuffixField.getText() == null || this.form.mmidSuffixField.getText().length() != 3) {
            AlertHelper.showAlert("Acme-Banking", "Enter last 3 digits of MMID", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.mmidSuffixField.clear();
            this.form.mmidSuffixField.requestFocus();
            return;
        }
        // The OTP must be exactly six characters and fails the same way as the suffix.
        if (this.form.otpField.getText().length() == 0 || this.form.otpField.getText() == null || this.form.otpField.getText().length() != 6) {
            AlertHelper.showAlert("Acme-Banking", "Enter 6 Digit OTP", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.otpField.clear();
            this.form.otpField.requestFocus();
            return;
        }
        // Both values are read only after passing the checks and are captured by the Confirm
        // command below.
        String mmidSuffix = this.form.mmidSuffixField.getText();
        String otp = this.form.otpField.getText();
        Form form = new Form("Confirmation Page");
        form.setScrollable(true);
        form.setTransition(new FormTransition(2));
        // Each detail is a caption label followed by a value label whose painter is given a
        // foreground colour.
        LabeledField accountNumberCaption = new LabeledField("Beneficiary Account Number:");
        LabeledField accountNumberValue = new LabeledField(this.accountNumber);
        accountNumberValue.getPainter().setFgColor(500);
        LabeledField ifscCodeCaption = new LabeledField("Beneficiary IFSC Code:");
        LabeledField ifscCodeValue = new LabeledField(this.ifscCode);
        ifscCodeValue.getPainter().setFgColor(500);
        LabeledField accountTypeCaption = new LabeledField("Account Type:");
        LabeledField accountTypeValue = new LabeledField(this.accountType);
        accountTypeValue.getPainter().setFgColor(500);
        LabeledField amountCaption = new LabeledField("Amount:");
        // The amount is shown with an INR prefix, so "150.50" appears as "INR 150.50".
        LabeledField amountValue = new LabeledField(new StringBuffer().append("INR ").append(this.amount).toString());
        amountValue.getPainter().setFgColor(500);
        LabeledField remarksCaption = new LabeledField("Remarks:");
        LabeledField remarksValue = new LabeledField(this.remarks);
        remarksValue.getPainter().setFgColor(500);
        accountNumberCaption.setBold(true);
        remarksValue.setBold(true);
        // Labels appear in the order added: account number, IFSC code, account type, amount,
        // remarks.
        form.add(accountNumberCaption);
        form.add(accountNumberValue);
        form.add(ifscCodeCaption);
        form.add(ifscCodeValue);
        form.add(accountTypeCaption);
        form.add(accountTypeValue);
        form.add(amountCaption);
        form.add(amountValue);
        form.add(remarksCaption);
        form.add(remarksValue);
        // Confirm receives the OTP and MMID suffix read above; Cancel receives only this listener.
        form.addCommand(new ConfirmCommand(this, "Confirm", otp, mmidSuffix));
        form.addCommand(new CancelCommand(this, "Cancel"));
        form.show();
    }

    /**
     * Static accessors that take the listener expose its private screen and saved values to code
     * outside the class.
     */
    static FundTransferScreen getForm(TransferConfirmListener transferConfirmListener) {
        return transferConfirmListener.form;
    }

    static String getSavedAccountNumber(TransferConfirmListener transferConfirmListener) {
        return transferConfirmListener.savedAccountNumber;
    }

    static String getSavedIfscCode(TransferConfirmListener transferConfirmListener) {
        return transferConfirmListener.savedIfscCode;
    }

    static String getSavedAccountType(TransferConfirmListener transferConfirmListener) {
        return transferConfirmListener.savedAccountType;
    }

    static String getSavedAmount(TransferConfirmListener transferConfirmListener) {
        return transferConfirmListener.savedAmount;
    }

    static String getSavedRemarks(TransferConfirmListener transferConfirmListener) {
        return transferConfirmListener.savedRemarks;
    }
}
