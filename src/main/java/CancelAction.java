/**
 * "Cancel" on the mobile transfer's confirmation page.
 */
final class CancelAction extends Command2 {
    private final ConfirmPageAction page;

    CancelAction(ConfirmPageAction page, String label) {
        super(label);
        this.page = page;
    }

    /**
     * Sends nothing and returns to the transfer form.
     */
    public final void actionPerformed(HelpScreen source) {
        ConfirmPageAction.getForm(page).screen.show();
    }
}
