/**
 * Builds the merchant payment screen; Next goes to TransferAction and screen commands go to
 * MenuCommandAction. Fields stay on the instance so the listeners can read them.
 */
public final class PaymentScreen {
    /**
     * screen is the form built below; menuForm and previousForm are both set to the form passed
     * in.
     */
    Form screen, menuForm, previousForm;
    InputField mobileField, mmidField, amountField, remarksField, mmidDigitsField, otpField;
    Command2 alertCommand = new Command2("OK");
    String transferMessage, request;

    /**
     * Each call builds a new form and replaces the field references, so the listeners created
     * here, which are handed this instance, read this call's widgets.
     */
    public final void showPayment(Form back) {
        Container panel = new Container();

        // Back (MenuCommandAction) and Cancel on the confirmation page both return to back.
        menuForm = previousForm = back;

        screen = new Form("Merchant Payment");
        screen.setTransition(new FormTransition(2));

        LabeledField mobileLabel = new LabeledField("Beneficiary Mobile Number");
        // The marquee starts only when the label is wider than the screen; it then moves 2 pixels
        // left every 100 ms and comes in again from the right.
        if (mobileLabel.getPreferredWidth() > DisplayPlatform.getInstance().getScreenWidth())
            mobileLabel.startMarquee(100, true);

        LabeledField mmidLabel = new LabeledField("Beneficiary MMID Number");
        if (mmidLabel.getPreferredWidth() > DisplayPlatform.getInstance().getScreenWidth())
            mmidLabel.startMarquee(100, true);

        LabeledField amountLabel = new LabeledField("Amount");
        // These labels get no width check and never scroll.
        LabeledField remarksLabel = new LabeledField("Remarks");

        mobileField = new InputField();
        mmidField = new InputField();
        amountField = new InputField();
        remarksField = new InputField();

        // Limits: mobile number 10 characters, MMID 7, amount 6 including any dot, remarks 50.
        mobileField.setConstraints(2);
        // Constraint 2 is numeric, and {"123"} makes the native editor start in digit mode.
        mobileField.setAllowedValues(new String[]{"123"});
        // setMaxLength re-applies setText, so any longer text is cut: 12 digits typed keep only
        // the first 10.
        mobileField.setMaxLength(10);

        mmidField.setConstraints(2);
        mmidField.setAllowedValues(new String[]{"123"});
        mmidField.setMaxLength(7);

        // Constraint 5 is decimal, so the 6-character limit counts the dot, as in 999.99.
        amountField.setConstraints(5);
        amountField.setAllowedValues(new String[]{"123"});
        amountField.setMaxLength(6);

        remarksField.setMaxLength(50);

        mmidField.addListener(new MmidFocusListener(this, mmidLabel));
        amountField.addListener(new AmountFocusListener(this, amountLabel));

        ActionButton okbutton = new ActionButton("Next");
        // The button sits in its own container, added to the form after every field.
        panel.add(okbutton);
        okbutton.addActionListener(new TransferAction(this));

        screen.add(mobileLabel);
        screen.add(mobileField);
        screen.add(mmidLabel);
        screen.add(mmidField);
        screen.add(amountLabel);
        screen.add(amountField);
        screen.add(remarksLabel);
        screen.add(remarksField);
        screen.add(panel);
        screen.addCommand(new Command2("Back"));

        screen.addCommandListener(new MenuCommandAction(this));

        screen.show();
    }
}
