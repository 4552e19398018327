/**
 * Second step of a transfer: it checks that the MMID suffix field holds exactly 3 characters and
 * the OTP field exactly 6, then builds and shows a confirmation form listing the beneficiary
 * mobile, MMID, INR amount and remarks. A failed check shows an alert, clears that field and
 * focuses it, and no page is built. Confirm receives this object together with the entered OTP and
 * suffix. The static getters let classes that are handed this object read its private form and
 * saved strings.
 */
final class ConfirmPageAction implements CommandListener2 {

    /**
     * These values are shown on the confirmation page; the saved copies below are kept only for
     * the static getters.
     */
    private final String beneficiaryMobile;
    private final String beneficiaryMmid;
    private final String amount;
    private final String remarks;
    private final String savedMobile;
    private final String savedMmid;
    private final String amountText;
    private final String remarksText;
    private final FundTransferForm form;

    ConfirmPageAction(FundTransferForm form, String beneficiaryMobile, String beneficiaryMmid,
           String amount, String remarks, String savedMobile, String savedMmid, String amountText,
            String remarksText) {
        this.form = form;
        this.beneficiaryMobile = beneficiaryMobile;
        this.beneficiaryMmid = beneficiaryMmid;
        this.amount = amount;
        this.remarks = remarks;
        this.savedMobile = savedMobile;
        this.savedMmid = savedMmid;
        this.amountText = amountText;
        this.remarksText = remarksText;
    }

    public final void actionPerformed(HelpScreen screen) {
        // The fields are read through the form each time this runs, so the check applies to the
        // suffix and OTP fields that PaymentFormValidator last put on the form; any length other
        // than 3, including 0, fails.
        if (form.mmidSuffixField.getText().length() == 0 || form.mmidSuffixField.getText() == null || form.mmidSuffixField.getText().length() != 3)
        {
            AlertHelper.showAlert("QuickPay", "Enter last 3 digits of MMID", new Command2[] { form.okCommand }, 3, null, 5000L);
            form.mmidSuffixField.clear();
            form.mmidSuffixField.requestFocus();
        } else
        if (form.otpField.getText().length() == 0 || form.otpField.getText() == null || form.otpField.getText().length() != 6)
        {
            AlertHelper.showAlert("QuickPay", "Enter 6 Digit OTP", new Command2[] { form.okCommand }, 3, null, 5000L);
            form.otpField.clear();
            form.otpField.requestFocus();
        } else
        {
            // Both values are taken now and passed to ConfirmAction, so Confirm uses what was
            // typed when this page was built.
            String enteredMmid = form.mmidSuffixField.getText();
            String enteredOtp = form.otpField.getText();
            Form confirmForm;
            (confirmForm = new Form("Confirmation Page")).setTransition(new FormTransition(2));
            confirmForm.setScrollable(true);
            LabeledField mobileCaption = new LabeledField("Beneficiary Mobile Number:");
            LabeledField mobileLabel = new LabeledField(beneficiaryMobile);
            mobileLabel.getPainter().setFgColor(500);
            LabeledField mmidCaption = new LabeledField("Beneficiary MMID Number:");
            LabeledField mmidLabel = new LabeledField(beneficiaryMmid);
            mmidLabel.getPainter().setFgColor(500);
            LabeledField amountCaption = new LabeledField("Amount:");
            // The amount is shown as entered with an INR prefix, e.g. 250.50 becomes INR 250.50.
            LabeledField amountLabel = new LabeledField((new StringBuffer()).append("INR ").append(amount).toString());
            
            amountLabel.getPainter().setFgColor(500);
            LabeledField remarksCaption = new LabeledField("Remarks:");
            LabeledField remarksLabel = new LabeledField(remarks);
            remarksLabel.getPainter().setFgColor(500);
            confirmForm.add(mobileCaption);
            confirmForm.add(mobileLabel);
            confirmForm.add(mmidCaption);
            confirmForm.add(mmidLabel);
            confirmForm.add(amountCaption);
            confirmForm.add(amountLabel);
            confirmForm.add(remarksCaption);
            confirmForm.add(remarksLabel);
            confirmForm.addCommand(new ConfirmAction(this, "Confirm", enteredOtp, enteredMmid));
            confirmForm.addCommand(new CancelAction(this, "Cancel"));
            confirmForm.show();
        }

    }
    
    /**
     * These accessors let code that holds this object read its private form and saved values.
     */
    static FundTransferForm getForm(ConfirmPageAction action) {
        return action.form;
    }
    
    static String getSavedMobile(ConfirmPageAction action) {
        return action.savedMobile;
    }
    
    static String getSavedMmid(ConfirmPageAction action) {
        return action.savedMmid;
    }

    static String getAmountText(ConfirmPageAction action)
    {
        return action.amountText;
    }
    
    static String getRemarksText(ConfirmPageAction action) {
        return action.remarksText;
    }
}
