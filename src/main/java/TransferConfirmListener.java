/**
 * Listener for the "Transfer" button on the MMID/OTP screen. It holds two sets of the transfer
 * details. The first five fill the confirmation page. The saved five are read through the static
 * getters below. TransferValidationListener passes the same values for both sets.
 */
final class TransferConfirmListener
implements CommandListener2 {
    private final String accountNumber;
    private final String ifscCode;
    private final String accountType;
    private final String amount;
    private final String remarks;
    private final String savedAccountNumber;
    private final String savedIfscCode;
    private final String savedAccountType;
    private final String savedAmount;
    private final String savedRemarks;
    private final FundTransferScreen form;

    TransferConfirmListener(FundTransferScreen form, String string, String string2, String string3, String string4, String string5, String string6, String string7, String string8, String string9, String string10) {
        this.form = form;
        this.accountNumber = string;
        this.ifscCode = string2;
        this.accountType = string3;
        this.amount = string4;
        this.remarks = string5;
        this.savedAccountNumber = string6;
        this.savedIfscCode = string7;
        this.savedAccountType = string8;
        this.savedAmount = string9;
        this.savedRemarks = string10;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        // The MMID suffix must be exactly 3 characters. The field is capped at 3, so in practice
        // this rejects short entries.
        if (this.form.secondaryField.getText().length() == 0 || this.form.secondaryField.getText() == null || this.form.secondaryField.getText().length() != 3) {
            AlertHelper.showAlert("Acme-Banking", "Enter last 3 digits of MMID", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.secondaryField.clear();
            this.form.secondaryField.requestFocus();
            return;
        }
        // The OTP must be exactly 6 characters. The field is capped at 6, so this rejects short
        // entries.
        if (this.form.tertiaryField.getText().length() == 0 || this.form.tertiaryField.getText() == null || this.form.tertiaryField.getText().length() != 6) {
            AlertHelper.showAlert("Acme-Banking", "Enter 6 Digit OTP", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.tertiaryField.clear();
            this.form.tertiaryField.requestFocus();
            return;
        }
        // These values are read only after both checks pass.
        String string = this.form.secondaryField.getText();
        String string2 = this.form.tertiaryField.getText();
        Form form = new Form("Confirmation Page");
        form.setScrollable(true);
        form.setTransition(new FormTransition(2));
        LabeledField labeledField = new LabeledField("Beneficiary Account Number:");
        LabeledField labeledField2 = new LabeledField(this.accountNumber);
        labeledField2.getPainter().setFgColor(500);
        LabeledField labeledField3 = new LabeledField("Beneficiary IFSC Code:");
        LabeledField labeledField4 = new LabeledField(this.ifscCode);
        labeledField4.getPainter().setFgColor(500);
        LabeledField labeledField5 = new LabeledField("Account Type:");
        LabeledField labeledField6 = new LabeledField(this.accountType);
        labeledField6.getPainter().setFgColor(500);
        LabeledField labeledField7 = new LabeledField("Amount:");
        // The amount is shown with an "INR " prefix, so "250.5" displays as "INR 250.5".
        LabeledField labeledField8 = new LabeledField(new StringBuffer().append("INR ").append(this.amount).toString());
        labeledField8.getPainter().setFgColor(500);
        LabeledField labeledField9 = new LabeledField("Remarks:");
        LabeledField labeledField10 = new LabeledField(this.remarks);
        labeledField10.getPainter().setFgColor(500);
        labeledField.setBold(true);
        labeledField10.setBold(true);
        form.add(labeledField);
        form.add(labeledField2);
        form.add(labeledField3);
        form.add(labeledField4);
        form.add(labeledField5);
        form.add(labeledField6);
        form.add(labeledField7);
        form.add(labeledField8);
        form.add(labeledField9);
        form.add(labeledField10);
        // The OTP is passed before the MMID suffix, which is the reverse of the order the values
        // were read in.
        form.addCommand(new ConfirmCommand(this, "Confirm", string2, string));
        form.addCommand(new CancelCommand(this, "Cancel"));
        form.show();
    }

    /**
     * These static accessors give the commands created above access to this listener's private
     * fields.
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
