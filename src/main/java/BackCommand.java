/**
 * Command whose action re-shows the form held in the payment screen's screen field, whatever help
 * screen it receives.
 */
final class BackCommand extends Command2 {

    private final PaymentScreen form;

    BackCommand(final PaymentScreen form, final String name) {
        super(name);
        this.form = form;
    }

    @Override
    public final void actionPerformed(final HelpScreen helpScreen) {
        form.screen.show();
    }

}
