/**
 * Holds an arbitrary data object and a dirty flag, and separately offers a static helper that
 * builds and shows a scrollable help form for a numeric help code. The help form stacks a
 * description label and three single-space labeled fields, and carries a Back navigation command
 * bound to the caller's screen. The instance state and the static helper do not interact, and
 * showHelp never creates a HelpScreen.
 */
public class HelpScreen {

    public HelpScreen() {
    }

    public HelpScreen(Object data) {
        this.data = data;
    }

    /**
     * The type argument is accepted but not stored, so this behaves like the single-argument
     * constructor.
     */
    public HelpScreen(Object data, int type) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    /**
     * Sets the flag only; nothing in this class resets it, so once marked an instance stays dirty.
     */
    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    private Object data;

    private boolean dirty;

    /**
     * Builds a fresh Form on every call, so repeated help requests share no state; activeScreen is
     * used only as the Back command's target.
     */
    public static void showHelp(int helpCode, Form activeScreen) {
        Form help = new Form("Help");
        help.setTransition(new FormTransition(1));
        help.setScrollable(true);
        // The label is not focusable, so focus traversal skips it; its text stays the fixed word
        // Label, while the help content goes in through setDescription in the switch below.
        Label lb = new Label();
        lb.setFocusable(false);
        lb.setText("Label");
        lb.getStyle().setMargin(0, 5, 0, 0);
        // Three labeled fields holding a single space are added after the label as filler rows;
        // they are created before the switch, so every help code gets the same layout.
        LabeledField spaceLabeledField1 = new LabeledField(" ");
        spaceLabeledField1.setVisible(true);
        LabeledField spaceLabeledField2 = new LabeledField(" ");
        spaceLabeledField2.setVisible(true);
        LabeledField spaceLabeledField = new LabeledField(" ");
        spaceLabeledField.setVisible(true);
        // Back is the form's only command and carries activeScreen, so leaving help returns there.
        help.addCommand(new NavigationCommand("Back", activeScreen));
        help.add(lb);
        help.add(spaceLabeledField);
        help.add(spaceLabeledField1);
        help.add(spaceLabeledField2);
        // Each case sets only the label description and then shows the form. A code outside 1 to
        // 17 matches no case, so the form is fully built but never shown and the current screen
        // stays visible; for example showHelp(0, f) has no visible effect.
        switch (helpCode) {
            case 1:
                lb.setDescription("This is Generate OTP screen where you can generate your One time transaction password after entering MPIN for doing your transaction.");
                help.show();
                break;

            case 2:
                lb.setDescription("This is a InterBank Mobile Payment Screen where you can transfer amount to any one any-where by entering the beneficiary MMID, Mobile No., Amount. In your details screen enter Last 3 Digit of MMID and OTP(One Time Password) and click the Send button. You will receive a SMS with Amount Debited to your account and unique transaction reference no.");
                help.show();
                break;

            case 3:
                lb.setDescription("This is a InterBank Mobile Payment Screen where you can transfer amount to any one any-where by entering the beneficiary Account Number, Beneficiary IFSC Code, Amount."
                        + "In your details screen enter Last 3 Digit of MMID and OTP(One Time Password) and click the Send button. Your Beneficiary will receive a SMS with the Amount Credit to his/her A/C");
                help.show();
                break;

            case 4:
                lb.setDescription("This is Instant Mobile Payment page where you can transfer Amount to any one any where by entering the Merchant's MMID, Mobile No., Amount. In your details page enter Last 3 Digit of MMID and OTP(One Time Password) and click the Send button.");
                help.show();
                break;

            case 5:
                lb.setDescription("This is Retrieve MMID screen where you can retrieve your MMID.");
                help.show();
                break;

            case 6:
                lb.setDescription("This is Registered Payee Screen Where You Can Register Payee.");
                help.show();
                break;

            case 7:
                lb.setDescription("This is Balance Enquiry screen where you can get account balance of your Default Account. You will receive SMS of your account balance.");
                help.show();
                break;

            case 8:
                // Codes 8 and 10 differ from 7 and 9 by asking the user to type a product code and
                // account number, shown with the example 1001 1234.
                lb.setDescription("This is Balance Enquiry screen where you can get account balance for your registered Mobile Banking Accounts."
                        + "Enter  [4 Digit Product Code] [Account Number] E.g: 1001 1234"
                        + " After entering account number click on send button. You will receive SMS of your account balance.");
                help.show();
                break;

            case 9:
                lb.setDescription("This is Mini Statement screen where you can get statement for your last 4 transactions of your Default Account. You will receive SMS with the latest 4 transactions.");
                help.show();
                break;

            case 10:
                lb.setDescription("This is Mini Statement screen where you can get statement showing last 4 transactions of your registered Mobile Banking Accounts. "
                        + "Enter [4 Digit Product Code] [Account Number] E.g: 1001 1234"
                        + " After entering account number click on send button. You will receive SMS with the last 4 transactions.");
                help.show();
                break;

            case 11:
                lb.setDescription("This is Pin Change Screen where you can change your MPIN by entering the old MPIN, the new MPIN and click the Send button. You will receive a confirmation message as Pin Changed Successfully.");
                help.show();
                break;

            case 12:
                lb.setDescription("This is Cheque Book Request page where you will receive New Cheque Book. You will receive a confirmation SMS for the same.");
                help.show();
                break;

            case 13:
                lb.setDescription("This is fate of cheque option where you can know your cheque status.");
                help.show();
                break;
            case 14:
                lb.setDescription("This is Cancel MMID option where you can cancel your MMID");
                help.show();
                break;
            case 15:
                lb.setDescription("This is Generate MMID screen where you can see your MMID.");
                help.show();
                break;
            case 16:
                lb.setDescription("This is Register Payee screen where you can ADD new payee.");
                help.show();
                break;
            case 17:
                lb.setDescription("This is Register Payee screen where you can DELETE already registered payee.");
                help.show();
                break;
        }

    }
}
