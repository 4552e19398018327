/**
 * First step of a transfer: checks the mobile, MMID, amount and remarks fields on the transfer
 * form in order and stops at the first failure with an alert and a refocused field. When every
 * check passes, it puts fresh MMID suffix and OTP fields on the form and shows a details form
 * holding them with a Transfer button. It then hands ConfirmPageAction the four entered values for
 * the next step.
 */
final class PaymentFormValidator implements CommandListener2 {

    private final FundTransferForm form;

    PaymentFormValidator(FundTransferForm form) {
        this.form = form;
    }

    public final void actionPerformed(HelpScreen screen) {
        String text;
        int decimals;
        
        String remarks;
        // Only the length is checked here: the mobile number must be exactly 10 characters and the
        // MMID exactly 7.
        if (form.mobileField.getText().length() == 0 || form.mobileField.getText() == null || form.mobileField.getText().length() != 10) {
            AlertHelper.showAlert("QuickPay", "Enter 10 Digit Mobile Number", new Command2[] { form.okCommand }, 3, null, 5000L);
            form.mobileField.clear();
            form.mobileField.requestFocus();
        } else if (form.mmidField.getText().equals("") == true || form.mmidField.getText().length() == 0 || form.mmidField.getText() == null || form.mmidField.getText().length() != 7) {
            AlertHelper.showAlert("QuickPay", "Enter 7 Digit MMID", new Command2[] { form.okCommand }, 3, null, 5000L);
            form.mmidField.clear();
            form.mmidField.requestFocus();
        } else if (form.amountField.getText() == "" || form.amountField.getText().trim().length() == 0 || form.amountField.getText() == null || form.amountField.getText() == "") {
            AlertHelper.showAlert("QuickPay", "Enter Amount", new Command2[] { form.okCommand }, 3, null, 5000L);
            form.amountField.clear();
            form.amountField.requestFocus();
        } else {
            text = form.amountField.getText().trim();
            int invalid = 0;
            // Any character other than a digit or a dot marks the amount invalid; the loop keeps
            // scanning, but one such character is enough to reject it.
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (ch >= '0' && ch <= '9') {
                    continue;
                }
                if (ch == '.') {
                    continue;
                } else {
                    invalid = 1;
                }
            }

            if (invalid == 1) {
                AlertHelper.showAlert("QuickPay", "Enter valid amount", new Command2[] { form.okCommand }, 3, null, 5000L);
                form.amountField.clear();
                form.amountField.requestFocus();
                return;
            }
            text = form.amountField.getText().trim();
            // Digits and dots alone still allow inputs such as 1.2.3, so the dots are counted and
            // more than one is rejected.
            int dotCount = 0;
            char chars[] = text.toCharArray();
            for (int j = 0; j < text.length(); j++) {
                if (chars[j] == '.') {
                    dotCount++;
                }
            }

            if (dotCount > 1) {
                AlertHelper.showAlert("QuickPay", "Enter valid amount", new Command2[] { form.okCommand }, 3, null, 5000L);
                form.amountField.clear();
                form.amountField.requestFocus();
                return;
            }
            // A leading or trailing dot, as in .5 or 5., is rejected here.
            if (form.amountField.getText().startsWith(".") || form.amountField.getText().endsWith(".")) {
                AlertHelper.showAlert("QuickPay", "Enter valid amount", new Command2[] { form.okCommand }, 3, null, 5000L);
                form.amountField.clear();
                form.amountField.requestFocus();
                return;
            }
            text = form.amountField.getText().trim();
            decimals = 0;
            // decimals ends as the count of characters after the dot, e.g. 12.50 gives 2 and
            // 12.505 gives 3; without a dot it is -1.
            if (text.indexOf(".") >= 0) {
                int x = text.indexOf(".");
                do {
                    if (x >= text.length() - 1) {
                        break;
                    }
                    decimals++;
                    x++;
                } while (true);
            } else {
                decimals = -1;
            }
            boolean flag;
            // One or two decimals pass, and so does an amount with no dot; 12.505 fails with the
            // two-digit message.
            if (decimals != -1) {
                if (decimals == 1) {
                    flag = true;
                } else if (decimals == 2) {
                    flag = true;
                } else {
                    flag = false;
                }
            } else {
                flag = true;
            }
            if (!flag) {
                AlertHelper.showAlert("QuickPay", "Amount can have maximum two digit after decimal", new Command2[] { form.okCommand }, 3, null, 5000L);
                form.amountField.clear();
                form.amountField.requestFocus();
                return;
            }
            // The parsed amount must be at least 1, so 0.99 fails while 1 and 1.00 pass.
            if (Float.parseFloat(form.amountField.getText().trim()) < 1.0F) {
                AlertHelper.showAlert("QuickPay", "Amount Should Be More Than or equal to 1", new Command2[] { form.okCommand }, 3, null, 5000L);
                form.amountField.clear();
                form.amountField.requestFocus();
            } else if (form.remarksField.getText().length() > 50) {
                AlertHelper.showAlert("QuickPay", "Remarks Field Cannot Have More Than 50 Characters", new Command2[] { form.okCommand }, 3, null, 5000L);
                form.remarksField.requestFocus();
            } else {
                text = form.remarksField.getText();
                int skip = 0;
                for (int k = 0; k < text.length(); k++) {
                    char ch = text.charAt(k);
                    // Only ASCII letters, digits, space and tab are allowed, and the first other
                    // character stops the scan; an empty remark passes.
                    if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z') && (ch < '0' || ch > '9') && ch != ' ' && ch != '\t') {
                        skip = 1;
                        break;
                    }
                }

                if (skip == 1) {
                    AlertHelper.showAlert("QuickPay", "Special characters are not allowed in remarks", new Command2[] { form.okCommand }, 3, null, 5000L);
                    form.remarksField.clear();
                    form.remarksField.requestFocus();
                    return;
                }
                // The untrimmed texts are captured for the next step, so the amount keeps any
                // surrounding spaces that the checks above ignored.
                String mobile = form.mobileField.getText();
                String mmid = form.mmidField.getText();
                String amount = form.amountField.getText();
                remarks = form.remarksField.getText();
                Form detailsForm;
                (detailsForm = new Form("Your Details")).setTransition(new FormTransition(2));
                Container buttonRow = new Container();
                LabeledField mmidLabel = new LabeledField("Last 3 digit of MMID");
                LabeledField otpLabel = new LabeledField("OTP");
                // New suffix and OTP fields replace any earlier ones on the shared form.
                // ConfirmPageAction reads these fields through the form, and their maximum lengths
                // of 3 and 6 match its checks.
                form.mmidSuffixField = new InputField(1);
                form.mmidSuffixField.setConstraints(2);
                form.mmidSuffixField.setAllowedValues(new String[] {
                    "123"
                });
                form.mmidSuffixField.setMaxLength(3);
                form.otpField = new InputField(1);
                form.otpField.setConstraints(65538);
                form.otpField.setAllowedValues(new String[] {
                    "123"
                });
                form.otpField.setMaxLength(6);
                ActionButton transferButton = new ActionButton("Transfer");
                buttonRow.add(transferButton);
                detailsForm.add(mmidLabel);
                detailsForm.add(form.mmidSuffixField);
                detailsForm.add(otpLabel);
                detailsForm.add(form.otpField);
                detailsForm.add(buttonRow);
                // The form is shown before the Transfer listener and the Back command are
                // attached.
                detailsForm.show();
                // The listener reads the suffix and OTP fields from the transfer form only when
                // Transfer is pressed.
                transferButton.addActionListener(new ConfirmPageAction(form, mobile, mmid, amount, remarks, mobile, mmid, amount, remarks));
                // Back from this step goes to the transfer form's home form.
                detailsForm.addCommand(new BackAction(form, "Back"));
            }
        }

    }
}
