/**
 * Checks app's Aadhaar, amount and remarks fields in turn. The first failing check shows an alert
 * with app.okCommand, clears the offending field and focuses it. If every check passes, it builds
 * and shows a "Your Details" form with MMID-last-3 and OTP fields stored on app. Its Transfer
 * button runs ImpsTransferAction with the captured values, and its Back command is a
 * ReturnToHomeCommand.
 */
final class TransferSubmitListener implements CommandListener2 {

    private final PjsbMidlet        app;
    
    TransferSubmitListener(PjsbMidlet app) {
        this.app  = app;
    }
    
    public final void actionPerformed (HelpScreen sender) {
        // Only the length is checked: exactly 12 characters passes, and the characters themselves
        // are not tested here.
        if ( (app.aadhaar.getText().length() != 0) && (app.aadhaar.getText() != null) && (app.aadhaar.getText().length() == 12) ) {
            if ( (app.amount.getText().trim().length() != 0) && (app.amount.getText() != null) && (app.amount.getText() != "") ) {
                /* Check that the amount is not any alphabet or Special Character */
                String s = app.amount.getText().trim();
                int flag = 0;
                // Any character other than '0' to '9' or '.' sets the flag, so "12a" fails. The
                // loop does not stop early.
                for ( int i=0 ; i < s.length() ; i++) {
                    char ch = s.charAt(i);
                    if (((ch >= 48 ) && (ch <= 57)) || ch == '.' ) {
                        /* Everything Ok */
                    } else {
                        flag = 1;
                    }
                }
                
                if (flag == 1) {
                    /* Parse Error as Amount Contains Text */
                    AlertHelper.showAlert("PJSB-MConnect", "Enter valid amount", new Command2[] { app.okCommand }, 3, null, 5000);
                    app.amount.clear();
                    app.amount.requestFocus();
                }
                else {
                    /* Check for Multiple '.' in Amount */
                    char check[] = app.amount.getText().trim().toCharArray();
                    int countDots=0;
                    
                    for(int i =0;i < app.amount.getText().trim().length();i++) {
                        if(check[i] == '.') {
                            countDots++;
                        }
                    }
                    
                    if(countDots > 1) {
                        AlertHelper.showAlert("PJSB-MConnect", "Enter valid amount", new Command2[] {app.okCommand}, 3, null, 5000);
                        app.amount.clear();
                        app.amount.requestFocus();
                    }
                    else {
                        // Tested on the untrimmed text: ".5" and "5." are rejected.
                        if (app.amount.getText().startsWith(".") || app.amount.getText().endsWith(".")) {
                            AlertHelper.showAlert("PJSB-MConnect", "Enter valid amount", new Command2[] {app.okCommand}, 3, null, 5000);
                            app.amount.clear();
                            app.amount.requestFocus();
                        }
                        else {
                            String getAmount = app.amount.getText().trim();
                            // aftDec counts the characters after the dot, or stays -1 with no dot.
                            // For "12.345" the dot is at 2, the loop runs from 2 to 5, and aftDec
                            // is 3, so it is rejected. "12.5" gives 1 and passes.
                            int aftDec=-1;
                            if (getAmount.indexOf(".") >= 0) {                //Contains .
                                int temp = getAmount.indexOf(".");
                                aftDec = 0;
                                
                                while (temp < getAmount.length()-1) {
                                    aftDec++;
                                    temp++;
                                }
                            }
                            else                                           //Not Contains .
                                aftDec=-1;
                            
                            boolean val = false;
                            if (aftDec == -1) {
                                val = true;
                            }
                            else {
                                if( (aftDec == 1)||(aftDec == 2))
                                    val=true;
                                else val=false;
                            }
                            
                            if (!val) {
                                AlertHelper.showAlert("PJSB-MConnect", "Amount can have maximum two digit after decimal", new Command2[] {app.okCommand}, 3, null, 5000);
                                app.amount.clear();
                                app.amount.requestFocus();
                            }
                            else {
                                // Only digits and one inner dot remain at this point, so the value
                                // parses. "0.99" is rejected and "1" passes.
                                if (Float.parseFloat(app.amount.getText().trim()) < 1.0F) {
                                    AlertHelper.showAlert("PJSB-MConnect", "Amount Should Be More Than or equal to 1", new Command2[] {app.okCommand}, 3, null, 5000);
                                    app.amount.clear();
                                    app.amount.requestFocus();
                                }
                                else {
                                    /* Check Remarks Length */
                                    if (app.remarks.getText().length() > 50) {
                                        AlertHelper.showAlert("PJSB-MConnect", "Remarks Field Cannot Have More Than 50 Characters", new Command2[] {app.okCommand}, 3, null, 5000);
                                        app.remarks.clear();
                                        app.remarks.requestFocus();
                                    }
                                    else {
                                        /* Check Remarks Field Characters */
                                        String remarks = app.remarks.getText();
                                        boolean allowedRemarks= true;
                                        
                                        // Only letters, digits, space and tab are allowed. The
                                        // loop stops at the first other character, so "rent-due"
                                        // fails at '-'.
                                        for ( int i=0 ; i < remarks.length() ; i++) {
                                            char ch = remarks.charAt(i);
                                            
                                            if (((ch >= 'A') && (ch <= 'Z')) ||
                                                    ((ch >= 'a') && (ch <= 'z')) ||
                                                    ((ch >= '0') && (ch <= '9')) || (ch == ' ') || (ch == '\t')) {
                                                /* Everything Ok */
                                            }
                                            else {
                                                /* Fill Error */
                                                allowedRemarks = false;
                                                break;
                                            }
                                        }
                                        
                                        if(!allowedRemarks) {
                                            AlertHelper.showAlert("PJSB-MConnect", "Special characters are not allowed in remarks", new Command2[] {app.okCommand}, 3, null, 5000);
                                            app.remarks.clear();
                                            app.remarks.requestFocus();
                                        }
                                        else {
                                            // Values are captured before the new screen is built.
                                            // The amount is kept untrimmed.
                                            String aadhaarValue = app.aadhaar.getText();
                                            String amountValue = app.amount.getText();
                                            String remarksValue = app.remarks.getText();
                                            
                                            Form    screen;
                                            Container   panel;
                                            ActionButton     button;
                                            LabeledField    mmidLabel;
                                            LabeledField otpLabel;
                                            
                                            screen = new Form("Your Details");
                                            
                                            panel   = new Container();
                                            
                                            screen.setTransition(new FormTransition(2));
                                            mmidLabel   = new LabeledField("Last 3 digit of MMID");
                                            otpLabel   = new LabeledField("OTP");
                                            
                                            // New fields are created on every submit and stored on
                                            // app, replacing any from an earlier submit.
                                            app.mmidLast3 = new InputField(1);
                                            /* Set Input Mode */
                                            app.mmidLast3.setConstraints(2);
                                            /* Set Allowed Values */
                                            app.mmidLast3.setAllowedValues(new String[]{"123"});
                                            // The MMID suffix takes 3 characters, and the OTP
                                            // below takes up to 6 with the same constraint as the
                                            // PIN fields.
                                            app.mmidLast3.setMaxLength(3);
                                            
                                            app.otp = new InputField(1);
                                            /* Set Input Mode */
                                            app.otp.setConstraints(65538);
                                            /* Set Allowed Values */
                                            app.otp.setAllowedValues(new String[]{"123"});
                                            app.otp.setMaxLength(6);
                                            
                                            /* Button Object */
                                            button   = new ActionButton("Transfer");
                                            
                                            panel.add(button);
                                            
                                            screen.add(mmidLabel);
                                            screen.add(app.mmidLast3);
                                            screen.add(otpLabel);
                                            screen.add(app.otp);
                                            screen.add(panel);
                                            // The Transfer listener and the Back command are
                                            // attached after the form is shown.
                                            screen.show();
                                            
                                            // The action receives each value twice.
                                            button.addActionListener(new ImpsTransferAction(app, aadhaarValue, amountValue, remarksValue, aadhaarValue, amountValue, remarksValue));
                                            
                                            screen.addCommand(new ReturnToHomeCommand(app, "Back"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Reached when the trimmed amount is empty.
                AlertHelper.showAlert("PJSB-MConnect", "Enter Amount", new Command2[] {app.okCommand}, 3, null, 5000);
                app.amount.clear();
                app.amount.requestFocus();
            }
        }
        else {
            // Reached when the Aadhaar text is not exactly 12 characters long.
            AlertHelper.showAlert("PJSB-MConnect", "Enter 12 Digit Aadhaar Number", new Command2[] {app.okCommand}, 3, null, 5000);
            app.aadhaar.clear();
            app.aadhaar.requestFocus();
        }
    }
}
