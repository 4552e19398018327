/**
 * Back command that, when fired, shows the form held in the given fund-transfer screen's form
 * field.
 */
final class BackToFormListener
extends Command2 {
    private final FundTransferScreen form;

    BackToFormListener(FundTransferScreen fundTransferScreen, String string) {
        super(string);
        this.form = fundTransferScreen;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        this.form.form.show();
    }
}
