/**
 * Builds and shows the mobile-number fund transfer form: beneficiary mobile, MMID, amount and
 * remarks fields. Each field gets a focus listener that recolors its label. The Next button is
 * handled by PaymentFormValidator, and the Back command by ShowFormAction, each given this object.
 * The four input fields are stored in fields of this object when the screen is built.
 */
public final class FundTransferForm implements CommandListener2 {
    Form screen;

    String transferMessage, request;
    
	InputField mobileField;
	InputField mmidField;
    
    InputField amountField;
    InputField remarksField;
	InputField otpField;
	
	InputField referenceField;
	InputField mmidSuffixField;
	
	Command2 okCommand = new Command2("OK");
    Form homeForm;
    
    public final void buildTransferScreen (final Form back) {
        Container panel = new Container();

        Container headPanel = new Container();

        // homeForm keeps the form passed in as back.
        homeForm = back;
        
        screen = new Form("Fund Transfer-To Mobile Number");
        screen.setTransition( new FormTransition( 2 ) );
        
        LabeledField mobileLabel   = new LabeledField("Beneficiary Mobile Number");
        // A label wider than the screen scrolls as a marquee (arguments 100, true). The MMID label
        // gets the same treatment, while Amount and Remarks do not.
        if (mobileLabel.getPreferredWidth() > DisplayPlatform.getInstance().getScreenWidth()) 
            mobileLabel.startMarquee(100, true);
        
        LabeledField mmidLabel   = new LabeledField("Beneficiary MMID Number");
        if (mmidLabel.getPreferredWidth() > DisplayPlatform.getInstance().getScreenWidth()) 
            mmidLabel.startMarquee(100, true);
		
		LabeledField amountLabel   = new LabeledField("Amount");
		LabeledField remarksLabel   = new LabeledField("Remarks");
        
        mobileField = new InputField();
		mmidField  = new InputField();
		
		amountField = new InputField();
        remarksField = new InputField();
        
        // The mobile, MMID and amount fields get constraints and allowed values, with lengths
        // capped at 10, 7 and 6. Remarks is only capped at 50.
        mobileField.setConstraints(2);
        mobileField.setAllowedValues(new String[]{"123"});
        mobileField.setMaxLength(10);
		
		mmidField.setAllowedValues(new String[]{"123"});
        mmidField.setConstraints(2);
        mmidField.setMaxLength(7);
		
		amountField.setConstraints(5);
        amountField.setAllowedValues(new String[]{"123"});
        amountField.setMaxLength(6);
        
        remarksField.setMaxLength(50);
        
        mobileField.addListener( new BeneficiaryMobileLabelListener( this, mobileLabel ) );
        mmidField.addListener( new BeneficiaryMmidLabelListener( this, mmidLabel ) );
        amountField.addListener( new MobileTransferAmountLabelListener( this, amountLabel ) );
        remarksField.addListener( new MobileTransferRemarksLabelListener( this, remarksLabel ) );
		
        ActionButton okbutton = new ActionButton("Next");
        panel.add(okbutton);
        
        /* Add Action Listener To FormValidator */
        okbutton.addActionListener( new PaymentFormValidator( this ) );
        
        // The order of the add calls sets the top-to-bottom order. The empty headPanel comes first
        // and the button panel last.
        screen.add(headPanel);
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
        
        screen.addCommandListener( new ShowFormAction( this ) );
        
        // Shown only after every field, listener and command is attached.
        screen.show();
    }
    
    /**
     * Does nothing; this object's own events are ignored.
     */
    public final void actionPerformed(HelpScreen evt) {
        
    }
}
