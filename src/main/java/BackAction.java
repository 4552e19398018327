/**
 * Shows the stored transfer form's home form when fired, whatever screen is passed in.
 */
final class BackAction extends Command2 {
    private final FundTransferForm form;
    BackAction(FundTransferForm form, String label) {
        super(label);
        this.form = form;
    }
    
    public final void actionPerformed(HelpScreen screen) {
        form.homeForm.show();
    }
}
