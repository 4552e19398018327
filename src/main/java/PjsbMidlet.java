import javax.microedition.midlet.MIDlet;

/**
 * The QuickPay MIDlet: starts the toolkit on the phone's canvas and shows the home menu, one
 * button per service, with the About command.
 */
public class PjsbMidlet extends MIDlet implements CommandListener2 {
    /** The home form; the screens' Back and Send return here. */
    static Form mainForm;

    // The Aadhaar transfer screen's fields; mmidLast3 and otp are set by TransferSubmitListener.
    InputField aadhaar, amount, remarks, mmidLast3, otp;
    Command2 okCommand = new Command2("OK");
    // IMPS state kept by ConfirmImpsCommand; previousForm is where Confirm and Cancel return.
    String lastRequest, lastResponse;
    Form previousForm;

    // The home menu's commands, in button order; null until the first start.
    private Command2[] services;

    protected void startApp() {
        // A resumed MIDlet keeps the form it was showing.
        if (services != null) {
            return;
        }
        new GameController(this);
        services = new Command2[] {
            new Command2("Fund Transfer to Mobile"), new Command2("Fund Transfer to Account"),
            new Command2("Transfer to Aadhaar"), new Command2("Merchant Payment"),
            new Command2("Mini Statement"), new Command2("Pin Change"),
            new Command2("Fate of Cheque"), new Command2("Contact Us")
        };
        mainForm = new Form("QuickPay");
        Container menu = new Container(new GridLayout(8, 1));
        for (int i = 0; i < services.length; i++) {
            menu.add(new ActionButton(services[i]));
        }
        mainForm.add(menu);
        mainForm.addCommand(new AboutAction(this, "About"));
        mainForm.addCommandListener(this);
        mainForm.show();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * A menu button fires its command through the form, so the event's data is that command; any
     * other command (About) is left alone.
     */
    public void actionPerformed(HelpScreen e) {
        Object c = e.getData();
        if (c == services[0]) {
            new FundTransferForm().buildTransferScreen(mainForm);
        } else if (c == services[1]) {
            new FundTransferScreen().showFundTransfer(mainForm);
        } else if (c == services[2]) {
            showAadhaarTransfer();
        } else if (c == services[3]) {
            new PaymentScreen().showPayment(mainForm);
        } else if (c == services[4]) {
            showMiniStatement();
        } else if (c == services[5]) {
            new PinChangeForm().buildScreen(mainForm);
        } else if (c == services[6]) {
            new FateOfChequeScreen().showFateOfCheque(mainForm);
        } else if (c == services[7]) {
            new ContactUsScreen().showContactUs(mainForm);
        }
    }

    /**
     * Aadhaar number, amount and remarks; Next goes to TransferSubmitListener.
     */
    private void showAadhaarTransfer() {
        Form screen = new Form("Transfer to Aadhaar");
        screen.setTransition(new FormTransition(2));
        LabeledField aadhaarLabel = new LabeledField("Aadhaar Number");
        LabeledField amountLabel = new LabeledField("Amount");
        LabeledField remarksLabel = new LabeledField("Remarks");
        aadhaar = new InputField();
        amount = new InputField();
        remarks = new InputField();
        // Limits: Aadhaar number 12 digits, amount 6 including any dot, remarks 50.
        aadhaar.setConstraints(2);
        aadhaar.setAllowedValues(new String[]{"123"});
        aadhaar.setMaxLength(12);
        amount.setConstraints(5);
        amount.setAllowedValues(new String[]{"123"});
        amount.setMaxLength(6);
        remarks.setMaxLength(50);
        aadhaar.addListener(new AadhaarLabelListener(this, aadhaarLabel));
        amount.addListener(new AadhaarAmountLabelListener(this, amountLabel));
        remarks.addListener(new AadhaarRemarksLabelListener(this, remarksLabel));
        Container panel = new Container();
        ActionButton next = new ActionButton("Next");
        next.addActionListener(new TransferSubmitListener(this));
        panel.add(next);
        screen.add(aadhaarLabel);
        screen.add(aadhaar);
        screen.add(amountLabel);
        screen.add(amount);
        screen.add(remarksLabel);
        screen.add(remarks);
        screen.add(panel);
        screen.addCommand(new ReturnToHomeCommand(this, "Back"));
        previousForm = mainForm;
        screen.show();
    }

    /**
     * Account number; Send goes to MiniStatementListener.
     */
    private void showMiniStatement() {
        Form screen = new Form("Mini Statement");
        screen.setTransition(new FormTransition(2));
        LabeledField accountLabel = new LabeledField("Account Number");
        InputField accountField = new InputField();
        Container panel = new Container();
        ActionButton send = new ActionButton("Send");
        send.addActionListener(new MiniStatementListener(this, accountField));
        panel.add(send);
        screen.add(accountLabel);
        screen.add(accountField);
        screen.add(panel);
        screen.addCommand(new NavigationCommand("Back", mainForm));
        screen.show();
    }
}
