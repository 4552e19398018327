/**
 * Builds and shows a fund-transfer form with fields for beneficiary account number, IFS code,
 * account type, amount and remarks. Pressing Next hands this screen to TransferValidationListener,
 * and form commands go to ShowMenuListener. The controls, the caller's form and the validity flags
 * are package-visible instance fields, so listeners built with this screen can reach them. Each
 * call rebuilds every control.
 */
public final class FundTransferScreen {
    Form form;
    InputField accountNumberField;
    InputField ifsCodeField;
    InputField amountField;
    InputField remarksField;
    InputField mmidSuffixField;
    InputField otpField;
    String accountNumberText;
    String ifsCodeText;
    Command2 okCommand = new Command2("OK");
    Form previousForm;
    /**
     * Rebuilt on each call and used only to build the account type choice.
     */
    private ItemList accountTypeList = null;
    boolean accountValid;
    boolean ifsValid;
    ChoiceList accountTypeChoice;

    public FundTransferScreen() {
    }

    public final void showFundTransfer(Form parentForm) {
        Container buttonContainer = new Container();
        Container headerContainer = new Container();
        // Kept on the instance so code holding this screen can get back to the caller's form.
        this.previousForm = parentForm;
        this.accountTypeList = new ItemList();
        // Six entries in fixed order; the choice list is built from this array, so index 0 is
        // "SAVINGS" and index 5 is "CARD TO CARD PAYMENTS".
        this.accountTypeList.add("SAVINGS");
        this.accountTypeList.add("CURRENT");
        this.accountTypeList.add("OVERDRAFT");
        this.accountTypeList.add("CASH CREDIT");
        this.accountTypeList.add("LOAN ACCOUNT");
        this.accountTypeList.add("CARD TO CARD PAYMENTS");
        this.accountTypeChoice = new ChoiceList(this.accountTypeList.toArray());
        this.form = new Form("Fund Transfer - To Account Number");
        this.form.setTransition(new FormTransition(2));
        final LabeledField accountNumberLabel = new LabeledField("Beneficiary Account Number");
        // A marquee starts only when the label's preferred width is wider than the screen; shorter
        // labels stay static.
        if (accountNumberLabel.getPreferredWidth() > DisplayPlatform.getInstance().getScreenWidth()) {
            accountNumberLabel.startMarquee(100, true);
        }
        final LabeledField ifsCodeLabel = new LabeledField("Beneficiary IFS Code");
        // The same width test is applied to the IFS label; the other three labels are never
        // checked.
        if (ifsCodeLabel.getPreferredWidth() > DisplayPlatform.getInstance().getScreenWidth()) {
            ifsCodeLabel.startMarquee(100, true);
        }
        final LabeledField amountLabel      = new LabeledField("Amount");
        final LabeledField remarksLabel     = new LabeledField("Remarks");
        final LabeledField accountTypeLabel = new LabeledField("Account Type");
        this.accountNumberField = new InputField();
        this.ifsCodeField       = new InputField();
        this.amountField        = new InputField();
        this.remarksField       = new InputField();
        // Account number: prefilled "123", maximum size 32, then the maximum size becomes 1000.
        // IFS code: 11 characters. Amount: constraint 5, one item "123", 6 characters.
        this.accountNumberField.setConstraints(0);
        this.accountNumberField.setMaxLength(32);
        this.accountNumberField.setText("123");
        this.accountNumberField.setMaxLength(1000);
        this.ifsCodeField.setConstraints(0);
        this.ifsCodeField.setMaxLength(11);
        this.amountField.setConstraints(5);
        this.amountField.setAllowedValues(new String[] { "123" });
        this.amountField.setMaxLength(6);
        accountNumberLabel.getStyle().setFgColor(16711744);
        // The remarks field gets only a length limit of 50, with no constraints or initial text.
        this.remarksField.setMaxLength(50);
        // Each control, including the account type choice, gets its own listener paired with the
        // label shown above it.
        this.accountNumberField.addListener(new BeneficiaryAccountLabelListener(this, accountNumberLabel));
        this.accountTypeChoice.addListener(new BeneficiaryAccountLabelListener(this, accountTypeLabel));
        this.ifsCodeField.addListener(new BeneficiaryAccountLabelListener(this, ifsCodeLabel));
        this.amountField.addListener(new BeneficiaryAccountLabelListener(this, amountLabel));
        this.remarksField.addListener(new BeneficiaryAccountLabelListener(this, remarksLabel));
        final ActionButton okButton = new ActionButton("Next");
        buttonContainer.add(okButton);
        // Validation happens only when Next is pressed; the label listeners above carry no
        // validation step.
        okButton.addActionListener(new TransferValidationListener(this));
        // The header container is added first but holds nothing here.
        this.form.add(headerContainer);
        this.form.add(accountNumberLabel);
        this.form.add(this.accountNumberField);
        this.form.add(ifsCodeLabel);
        this.form.add(this.ifsCodeField);
        this.form.add(accountTypeLabel);
        this.form.add(this.accountTypeChoice);
        this.form.add(amountLabel);
        this.form.add(this.amountField);
        this.form.add(remarksLabel);
        this.form.add(this.remarksField);
        this.form.add(buttonContainer);
        // Back is a plain Command2 with no action of its own, so the form-level listener
        // registered next receives it.
        this.form.addCommand(new Command2("Back"));
        this.form.addCommandListener(new ShowMenuListener(this));
        this.form.show();
    }
}
