/**
 * Second step of a transfer: when the details form's Transfer button fires, it checks the
 * MMID-digits and OTP inputs on the payment screen and, if both pass, shows a confirmation form
 * listing the captured mobile, MMID, amount and remarks. The Confirm command receives this object
 * with the typed OTP and MMID digits, and Cancel also receives this object; the static accessors
 * expose the stored values to such holders. The payment screen's input fields must already exist
 * before the action runs.
 */
final class PaymentConfirmCommand implements CommandListener2 {

    private final PaymentScreen form;

    private final String mobile;

    private final String mmid;

    private final String amount;

    private final String remarks;

    private final String mobileDigits;

    private final String mmidDigits;

    private final String amountDigits;

    private final String remarksDigits;

    /**
     * The four value strings and the four digits strings are stored separately; TransferAction
     * passes the same mobile, MMID, amount and remarks to both sets.
     */
    PaymentConfirmCommand(final PaymentScreen form, final String mobile,
            final String mmid, final String amount, final String remarks,
            final String mobileDigits, final String mmidDigits,
            final String amountDigits, final String remarksDigits) {
        this.form = form;
        this.mobile = mobile;
        this.mmid = mmid;
        this.amount = amount;
        this.remarks = remarks;
        this.mobileDigits = mobileDigits;
        this.mmidDigits = mmidDigits;
        this.amountDigits = amountDigits;
        this.remarksDigits = remarksDigits;
    }

    

    @Override
    public final void actionPerformed(final HelpScreen helpScreen) {
        // compare stays 1 only if both checks pass; it gates building the confirmation form.
        int compare = 1;
        // The MMID digits must be exactly 3 characters, so "12" or "1234" fails; on failure a
        // 5-second alert is shown and the field gets focus and is emptied.
        if (form.mmidDigitsField.getText().length() == 0
                || form.mmidDigitsField.getText() == null
                || form.mmidDigitsField.getText().length() != 3) {

            AlertHelper.showAlert("ExampleBank-Mobile", "Enter last 3 digits of MMID",
                    new Command2[]{form.alertCommand}, 3, null, 5000);

            form.mmidDigitsField.requestFocus();
            form.mmidDigitsField.clear();
            compare = 0;
        } else if (form.otpField.getText().length() == 0
                || form.otpField.getText() == null
                || form.otpField.getText().length() != 6) {

            // The OTP is checked only after the MMID digits pass, so one press raises at most one
            // alert; it must be exactly 6 characters.
            AlertHelper.showAlert("ExampleBank-Mobile", "Enter 6 Digit OTP",
                    new Command2[]{form.alertCommand}, 3, null, 5000);

            form.otpField.requestFocus();
            form.otpField.clear();
            compare = 0;
        }
        if (compare == 1) {
            // Values are read after validation; this local mmidDigits shadows the field of the
            // same name, which still holds the MMID passed in.
            final String mmidDigits = form.mmidDigitsField.getText();
            final String otp = form.otpField.getText();


            


            Form confirmationForm;
            confirmationForm = new Form("Confirmation Page");

            confirmationForm.setTransition(new FormTransition(2));
            confirmationForm.setScrollable(true);


            LabeledField receiverMobileLabeledField;
            receiverMobileLabeledField = new LabeledField("Beneficiary Mobile Number:");
            LabeledField receiverMobile;
            receiverMobile = new LabeledField(mobile);

            LabeledField mmidLabeledField;
            mmidLabeledField = new LabeledField("Beneficiary MMID Number:");
            LabeledField receiverMmid;
            receiverMmid = new LabeledField(mmid);

            LabeledField amountLabeledField;
            amountLabeledField = new LabeledField("Amount:");
            LabeledField lfAmount;
            lfAmount = new LabeledField("INR " + amount);
            // The amount is shown prefixed with INR; value fields use foreground 0x01F4 while
            // caption fields keep their default colour.
            lfAmount.getStyle().setFgColor(0x01F4);

            LabeledField remarksLabeledField;
            remarksLabeledField = new LabeledField("Remarks:");
            LabeledField lfRemarks;
            lfRemarks = new LabeledField(remarks);


            receiverMobile.getStyle().setFgColor(0x01F4);
            receiverMmid.getStyle().setFgColor(0x01F4);
            lfRemarks.getStyle().setFgColor(0x01F4);

            confirmationForm.add(receiverMobileLabeledField);
            confirmationForm.add(receiverMobile);
            confirmationForm.add(mmidLabeledField);
            confirmationForm.add(receiverMmid);
            confirmationForm.add(amountLabeledField);
            confirmationForm.add(lfAmount);
            confirmationForm.add(remarksLabeledField);
            confirmationForm.add(lfRemarks);


            // A new Confirm and Cancel command pair is created on each successful press, both
            // holding this command.
            confirmationForm.addCommand(new MimpsSendAction(this, "Confirm", otp, mmidDigits));
            confirmationForm.addCommand(new ReturnToPreviousCommand(this, "Cancel"));


            confirmationForm.show();
        }
    }
    
    static PaymentScreen getForm(PaymentConfirmCommand command) {
        return command.form;
    }
    
    static String getMobileDigits(PaymentConfirmCommand command) {
        return command.mobileDigits;
    }
    
    static String getMmidDigits(PaymentConfirmCommand command) {
        return command.mmidDigits;
    }
    
    static String getAmountDigits(PaymentConfirmCommand command) {
        return command.amountDigits;
    }
    
    static String getRemarksDigits(PaymentConfirmCommand command) {
        return command.remarksDigits;
    }

}
