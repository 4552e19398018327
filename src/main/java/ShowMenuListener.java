/**
 * Shows the fund-transfer screen's previousForm whenever the command it listens to fires.
 */
final class ShowMenuListener
implements CommandListener2 {
    private final FundTransferScreen form;

    ShowMenuListener(FundTransferScreen fundTransferScreen) {
        this.form = fundTransferScreen;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        this.form.previousForm.show();
    }
}
