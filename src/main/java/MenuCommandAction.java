/**
 * Action listener that shows the payment screen's menu form on every trigger, whatever help screen
 * is passed in.
 */
final class MenuCommandAction implements CommandListener2 {

    private final PaymentScreen form;

    MenuCommandAction(final PaymentScreen form) {
        this.form = form;
    }

    @Override
    public final void actionPerformed(final HelpScreen helpScreen) {
        form.menuForm.show();
    }

}
