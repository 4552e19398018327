/**
 * First step of a transfer: validates the mobile, MMID and amount inputs on the payment screen in
 * a fixed order and stops at the first failure with a 5-second alert, refocusing and clearing that
 * field. Only when every check passes does it create fresh MMID-digits and OTP input fields on the
 * payment screen and show a details form whose Transfer button runs PaymentConfirmCommand with the
 * captured values. That command reads the new fields from the payment screen, so this action must
 * run before it.
 */
final class TransferAction implements CommandListener2 {

    private final PaymentScreen form;

    TransferAction(final PaymentScreen form) {
        this.form = form;
    }

    @Override
    public final void actionPerformed(final HelpScreen helpScreen) {
        // Only the length is tested: the mobile must be exactly 10 characters.
        if ((form.mobileField.getText().length() == 0
                || form.mobileField.getText() == null
                || form.mobileField.getText().length() != 10)) {

            AlertHelper.showAlert("ExampleBank-Mobile", "Enter 10 Digit Mobile Number",
                    new Command2[]{form.alertCommand}, 3, null, 5000);

            form.mobileField.requestFocus();
            form.mobileField.clear();
        } else if ((form.mmidField.getText().equals("") || form.mmidField.getText()
                .length() == 0
                || form.mmidField.getText() == null || form.mmidField
                .getText().length() != 7)) {

            // The MMID is likewise tested by length alone and must be exactly 7 characters.
            AlertHelper.showAlert("ExampleBank-Mobile", "Enter 7 Digit MMID",
                    new Command2[]{form.alertCommand}, 3, null, 5000);

            form.mmidField.requestFocus();
            form.mmidField.clear();
        } else if ((form.amountField.getText() == ""
                || form.amountField.getText().trim().length() == 0
                || form.amountField.getText() == null || form.amountField
                .getText() == "")) {

            // Reached when the amount is blank after trimming, so "   " is rejected here.
            AlertHelper.showAlert("ExampleBank-Mobile", "Enter Amount",
                    new Command2[]{form.alertCommand}, 3, null, 5000);

            form.amountField.requestFocus();
            form.amountField.clear();
        } else {

            // Any character other than a digit or dot in the trimmed amount flags it invalid;
            // "1,000" fails because of the comma.
            String string2 = form.amountField.getText().trim();
            boolean val = false;

            for (int i = 0; i < string2.length(); i++) {
                char c = string2.charAt(i);


                if (((c >= '0') && (c <= '9'))
                        || (c == '.')) {
                } else {
                    val = true;
                }
            }
            if (val == true) {

                AlertHelper.showAlert("ExampleBank-Mobile", "Enter valid amount",
                        new Command2[]{form.alertCommand}, 3,
                        null, 5000);

                form.amountField.requestFocus();
                form.amountField.clear();
            } else {
                // Counts dots, so "1.2.3" has two and is rejected.
                String bb = form.amountField.getText().trim();
                char[] cc = bb.toCharArray();
                int ccc = 0;

                for (int i = 0; i < bb.length(); i++) {
                    if (cc[i] == '.') {
                        ccc++;
                    }
                }
                if (ccc > 1) {

                    AlertHelper.showAlert("ExampleBank-Mobile", "Enter valid amount",
                            new Command2[]{form.alertCommand}, 3,
                            null, 5000);

                    form.amountField.requestFocus();
                    form.amountField.clear();

                } else if (form.amountField.getText().startsWith(".")
                        || form.amountField.getText().endsWith(".")) {

                    // A leading or trailing dot, as in ".5" or "5.", is rejected even though a
                    // single dot passed the check above.
                    AlertHelper.showAlert("ExampleBank-Mobile", "Enter valid amount",
                            new Command2[]{form.alertCommand}, 3,
                            null, 5000);

                    form.amountField.requestFocus();
                    form.amountField.clear();
                } else {

                    final String text = form.amountField.getText().trim();
                    // i becomes the number of characters after the dot, or -1 when there is none:
                    // "12.5" gives 1 and "12.345" gives 3.
                    int i = 0;
                    boolean decFlag;
                    if (text.indexOf(".") < 0) {
                        i = -1;
                    } else {
                        for (int j = text.indexOf("."); j < text.length() - 1; j++) {
                            i++;
                        }

                    }


                    // Accepted scales are no decimals, one or two; "12.345" sets decFlag false and
                    // triggers the two-digit alert.
                    if (!(i == -1 || i == 1 || i == 2)) {
                        decFlag = false;
                    } else {
                        decFlag = true;
                    }
                    if (decFlag == false) {

                        AlertHelper.showAlert(
                                "ExampleBank-Mobile",
                                "Amount can have maximum two digit after decimal",
                                new Command2[]{form.alertCommand}, 3,
                                null, 5000);

                        form.amountField.requestFocus();
                        form.amountField.clear();

                    } else if (Float.parseFloat(form.amountField.getText().trim()) < 1) {

                        // By here the trimmed text holds digits with at most one interior dot, so
                        // parseFloat gets a plain decimal; "0.50" parses to 0.5 and is rejected as
                        // below 1.
                        AlertHelper.showAlert("ExampleBank-Mobile",
                                "Amount Should Be More Than or equal to 1",
                                new Command2[]{form.alertCommand}, 3,
                                null, 5000);

                        form.amountField.requestFocus();
                        form.amountField.clear();
                    } else {

                        // Values are captured untrimmed from the fields; remarks is read without
                        // any validation.
                        final String mobile = form.mobileField.getText();
                        final String mmid = form.mmidField.getText();
                        final String amount = form.amountField.getText();
                        final String remarks = form.remarksField.getText();

                        // New input fields replace any earlier ones on each successful pass; max
                        // lengths 3 and 6 match the exact lengths PaymentConfirmCommand later
                        // requires.
                        form.mmidDigitsField = new InputField(1);
                        form.mmidDigitsField.setConstraints(2);
                        String[] suggestions = {"123"};
                        form.mmidDigitsField.setAllowedValues(suggestions);
                        form.mmidDigitsField.setMaxLength(3);

                        form.otpField = new InputField(1);
                        form.otpField.setConstraints(65538);
                        String[] suggestionsOtp = {"123"};
                        form.otpField.setAllowedValues(suggestionsOtp);
                        form.otpField.setMaxLength(6);

                        Form formOtp;
                        formOtp = new Form("Your Details");
                        formOtp.setTransition(new FormTransition(2));

                        Container ContainerOtp;
                        ContainerOtp = new Container();

                        LabeledField lfmmid;
                        lfmmid = new LabeledField("Last 3 digit of MMID");

                        LabeledField otp;
                        otp = new LabeledField("OTP");
                        // Only the OTP caption gets a focus listener, so it alone is highlighted
                        // while the OTP field has focus.
                        form.otpField.addListener(new OtpFocusListener(form, otp));

                        ActionButton sendOtp;
                        sendOtp = new ActionButton("Transfer");

                        // The Transfer button sits in its own container, added last below both
                        // inputs.
                        ContainerOtp.add(sendOtp);
                        formOtp.add(lfmmid);
                        formOtp.add(form.mmidDigitsField);
                        formOtp.add(otp);
                        formOtp.add(form.otpField);
                        formOtp.add(ContainerOtp);

                        formOtp.show();
                        // The listener is attached after show; the four values are passed twice to
                        // fill both the value and the digits slots of the command.
                        sendOtp
                                .addActionListener(new PaymentConfirmCommand(form, mobile,
                                mmid, amount, remarks, mobile, mmid,
                                amount, remarks));
                        // Back re-shows the form held in the payment screen's screen field.
                        formOtp.addCommand(new BackCommand(form, "Back"));
                    }
                }
            }
        }
    }
    
}
