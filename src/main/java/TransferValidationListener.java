/**
 * Validates the beneficiary transfer form field by field, in the order account number, IFSC code,
 * amount and remarks. The first failing rule shows an alert, clears and refocuses that field, and
 * returns, so one error is reported per press. When every rule passes, it copies the values,
 * blanks the form's inputs and opens a details screen whose new MMID suffix and OTP fields are
 * stored on the shared FundTransferScreen. The Transfer button there gets a
 * TransferConfirmListener carrying the copied values, and a Back command returns to the form.
 */
final class TransferValidationListener
implements CommandListener2 {
    private final FundTransferScreen form;

    TransferValidationListener(FundTransferScreen fundTransferScreen) {
        this.form = fundTransferScreen;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        // An empty account number is rejected first.
        if (this.form.accountNumberField.getText().equals("") || this.form.accountNumberField.getText().length() == 0 || this.form.accountNumberField.getText() == null) {
            AlertHelper.showAlert("Acme-Banking", "Enter Account Number", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.accountNumberField.clear();
            this.form.accountNumberField.requestFocus();
            return;
        }
        // Up to 32 characters pass; a 33-character number is rejected.
        if (this.form.accountNumberField.getText().length() > 32) {
            AlertHelper.showAlert("Acme-Banking", "Beneficiary Account Number cannot Contains more than 32 Characters", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.accountNumberField.clear();
            this.form.accountNumberField.requestFocus();
            return;
        }
        // Scans until the first character outside A-Z, a-z and 0-9; for "AB12-3" the scan stops at
        // '-' and the number is rejected.
        String string = this.form.accountNumberField.getText();
        boolean bl = false;
        int n = 0;
        while (n < string.length()) {
            char c = string.charAt(n);
            if (c < 'A' || c > 'Z') {
                if (c < 'a' || c > 'z') {
                    if (c < '0' || c > '9') {
                        bl = true;
                        break;
                    }
                }
            }
            ++n;
        }
        if (bl) {
            AlertHelper.showAlert("Acme-Banking", "Beneficiary Account Number cannot Contains Special Characters", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.accountNumberField.clear();
            this.form.accountNumberField.requestFocus();
            return;
        }
        // The IFSC code must be exactly 11 characters, so 10 or 12 are rejected before any
        // character checks.
        if (this.form.ifsCodeField.getText().equals("") || this.form.ifsCodeField.getText().length() == 0 || this.form.ifsCodeField.getText() == null || this.form.ifsCodeField.getText().length() != 11) {
            AlertHelper.showAlert("Acme-Banking", "Enter 11 Digits alphanumeric IFS Code", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.ifsCodeField.clear();
            this.form.ifsCodeField.requestFocus();
            return;
        }
        // bl1 records a letter, bl2 a digit and bl3 failure: "ABCD0123456" holds both and passes,
        // while "12345678901" has no letter and fails. Other characters set neither flag here.
        String string2 = this.form.ifsCodeField.getText();
        boolean bl1 = false;
        boolean bl2 = false;
        boolean bl3 = false;
        int n3 = 0;
        while (n3 < string2.length()) {
            char c = string2.charAt(n3);
            if (c < 'A' || c > 'Z') {
                if (c < 'a' || c > 'z') {
                    if (c >= '0' && c <= '9') {
                        bl2 = true;
                    }
                } else {
                    bl1 = true;
                }
            } else {
                bl1 = true;
            }
            ++n3;
            // once the last character is read, the code must have held both letters and digits
            if (n3 != string2.length()) continue;
            if (bl1 == true && bl2 == true) continue;
            bl3 = true;
            break;
        }
        if (bl3) {
            AlertHelper.showAlert("Acme-Banking", "IFS code should contain 11 alphanumeric characters", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.ifsCodeField.clear();
            this.form.ifsCodeField.requestFocus();
            return;
        }
        // The trimmed code may hold only letters and digits; "ABCD 012345" stops at the space.
        String string3 = this.form.ifsCodeField.getText().trim();
        boolean bl4 = false;
        int n4 = 0;
        while (n4 < string3.length()) {
            char c = string3.charAt(n4);
            if (c < 'A' || c > 'Z') {
                if (c < 'a' || c > 'z') {
                    if (c < '0' || c > '9') {
                        bl4 = true;
                        break;
                    }
                }
            }
            ++n4;
        }
        if (bl4) {
            AlertHelper.showAlert("Acme-Banking", "IFS code should not contain special characters", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.ifsCodeField.clear();
            this.form.ifsCodeField.requestFocus();
            return;
        }
        // An empty or all-space amount is rejected by the length test.
        if (this.form.amountField.getText() == "" || this.form.amountField.getText().trim().length() == 0 || this.form.amountField.getText() == null || this.form.amountField.getText() == "") {
            AlertHelper.showAlert("Acme-Banking", "Enter Amount", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.amountField.clear();
            this.form.amountField.requestFocus();
            return;
        }
        // Each character of the trimmed amount must be a digit or '.'; unlike the loops above,
        // this one scans to the end, and "1,000" fails at the comma.
        String string4 = this.form.amountField.getText().trim();
        boolean bl5 = false;
        for (int i = 0; i < string4.length(); ++i) {
            char c = string4.charAt(i);
            if (c < '0' || c > '9') {
                if (c != '.') {
                    bl5 = true;
                }
            }
        }
        if (bl5) {
            AlertHelper.showAlert("Acme-Banking", "Enter valid amount", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.amountField.clear();
            this.form.amountField.requestFocus();
            return;
        }
        // Counts decimal points; "1.2.3" has two and is rejected.
        String string5 = this.form.amountField.getText().trim();
        int n5 = 0;
        char[] cArray = string5.toCharArray();
        for (int i = 0; i < string5.length(); ++i) {
            if (cArray[i] != '.') continue;
            ++n5;
        }
        if (n5 > 1) {
            AlertHelper.showAlert("Acme-Banking", "Enter valid amount", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.amountField.clear();
            this.form.amountField.requestFocus();
            return;
        }
        // A point at either end, as in ".5" or "5.", is rejected.
        if (this.form.amountField.getText().startsWith(".") || this.form.amountField.getText().endsWith(".")) {
            AlertHelper.showAlert("Acme-Banking", "Enter valid amount", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.amountField.clear();
            this.form.amountField.requestFocus();
            return;
        }
        String string6 = this.form.amountField.getText().trim();
        // number of digits after the decimal point, -1 when there is none
        int n6 = 0;
        // Digits after the point are counted by walking from it to the end: "12.345" gives 3 and
        // fails, while "12.5" gives 1 and passes.
        if (string6.indexOf(".") >= 0) {
            int n7 = string6.indexOf(".");
            while (n7 < string6.length() - 1) {
                ++n6;
                ++n7;
            }
        } else {
            n6 = -1;
        }
        // Valid when there is no point, or when one or two digits follow it.
        boolean bl7 = n6 != -1 && n6 != 1 && n6 != 2 ? false : true;
        if (!bl7) {
            AlertHelper.showAlert("Acme-Banking", "Amount can have maximum two digit after decimal", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.amountField.clear();
            this.form.amountField.requestFocus();
            return;
        }
        // The parsed amount must be at least 1, so "0.99" is rejected and "1" passes.
        if (Float.parseFloat(this.form.amountField.getText().trim()) < 1.0f) {
            AlertHelper.showAlert("Acme-Banking", "Amount Should Be More Than or equal to 1", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.amountField.clear();
            this.form.amountField.requestFocus();
            return;
        }
        // Remarks may be empty; up to 50 characters pass.
        if (this.form.remarksField.getText().length() > 50) {
            AlertHelper.showAlert("Acme-Banking", "Remarks Field Cannot Have More Than 50 Characters", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.remarksField.clear();
            this.form.remarksField.requestFocus();
            return;
        }
        // Remarks allow letters, digits, spaces and tabs only; "rent, May" stops at the comma.
        String string7 = this.form.remarksField.getText();
        boolean bl8 = false;
        int i = 0;
        while (i < string7.length()) {
            char c = string7.charAt(i);
            if (c < 'A' || c > 'Z') {
                if (c < 'a' || c > 'z') {
                    if (c < '0' || c > '9') {
                        if (c != ' ' && c != '\t') {
                            bl8 = true;
                            break;
                        }
                    }
                }
            }
            ++i;
        }
        if (bl8) {
            AlertHelper.showAlert("Acme-Banking", "Special characters are not allowed in remarks", new Command2[]{this.form.okCommand}, 3, null, 5000L);
            this.form.remarksField.clear();
            this.form.remarksField.requestFocus();
            return;
        }
        // Sets accountValid from the amount. Unlike the earlier amount checks, this reads the
        // untrimmed text, so " 100", which passed them, is rejected here with a different alert
        // and the field is left as typed.
        if (this.form.amountField.getText().length() != 0) {
            this.form.accountValid = true;
            int n8 = 0;
            while (n8 < this.form.amountField.getText().length()) {
                char c = this.form.amountField.getText().charAt(n8);
                if (c < '0' || c > '9') {
                    if (c != '.') {
                        this.form.accountValid = false;
                        AlertHelper.showAlert("Acme-Banking", "Only Numbers And Decimal Values Are Allowed For Amount", this.form.okCommand, new Command2[]{this.form.okCommand}, 3, null, 3000L, AlertSettings.create(500));
                        return;
                    }
                }
                ++n8;
            }
        }
        if (this.form.ifsCodeField.getText().length() != 0) {
            // Sets ifsValid, allowing digits, spaces and letters in the code; any other character
            // clears the flag and stops with an alert.
            this.form.ifsValid = true;
            int n9 = 0;
            while (n9 < this.form.ifsCodeField.getText().length()) {
                char c = this.form.ifsCodeField.getText().charAt(n9);
                if (c < '0' || c > '9') {
                    if (c != ' ') {
                        if (c < 'A' || c > 'Z') {
                            if (c < 'a' || c > 'z') {
                                this.form.ifsValid = false;
                                AlertHelper.showAlert("Acme-Banking", "No Special Characters Allowed", this.form.okCommand, new Command2[]{this.form.okCommand}, 3, null, 3000L, AlertSettings.create(500));
                                return;
                            }
                        }
                    }
                }
                ++n9;
            }
        }
        // Reaching this point means both loops ran to the end, so both flags are true.
        if (this.form.accountValid && this.form.ifsValid) {
            // Values are copied before the inputs are blanked, so the copies travel to the next
            // screen and the form is empty on return.
            String accountNumber = this.form.accountNumberField.getText();
            String ifsCode = this.form.ifsCodeField.getText();
            String amount = this.form.amountField.getText();
            String remarks = this.form.remarksField.getText();
            // Concatenating with an empty string turns the selected value into a String.
            String accountType = new StringBuffer().append("").append(this.form.accountTypeChoice.getSelectedValue()).toString();
            this.form.accountNumberField.setText("");
            this.form.ifsCodeField.setText("");
            this.form.amountField.setText("");
            this.form.remarksField.setText("");
            Form form = new Form("Your Details");
            Container container = new Container();
            form.setTransition(new FormTransition(2));
            LabeledField labeledField = new LabeledField("Last 3 digit of MMID");
            LabeledField labeledField2 = new LabeledField("OTP(One Time Password)");
            // Fresh input fields replace the screen's mmidSuffixField and otpField on every pass;
            // their maximum lengths of 3 and 6 match the exact lengths TransferConfirmListener
            // demands.
            this.form.mmidSuffixField = new InputField(1);
            this.form.mmidSuffixField.setConstraints(2);
            this.form.mmidSuffixField.setAllowedValues(new String[]{"123"});
            this.form.mmidSuffixField.setMaxLength(3);
            this.form.otpField = new InputField(1);
            this.form.otpField.setConstraints(65538);
            this.form.otpField.setAllowedValues(new String[]{"123"});
            this.form.otpField.setMaxLength(6);
            // The Transfer button sits inside its own container on the details form.
            ActionButton actionButton = new ActionButton("Transfer");
            container.add(actionButton);
            form.add(labeledField);
            form.add(this.form.mmidSuffixField);
            form.add(labeledField2);
            form.add(this.form.otpField);
            form.add(container);
            form.show();
            // The listener is attached after show and receives the five copied values twice,
            // filling both its displayed and saved sets.
            actionButton.addActionListener(new TransferConfirmListener(this.form, accountNumber, ifsCode, accountType, amount, remarks, accountNumber, ifsCode, accountType, amount, remarks));
            // Back shows the screen's form field again through BackToFormListener.
            form.addCommand(new BackToFormListener(this.form, "Back"));
        }
    }
}
