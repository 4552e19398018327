/**
 * "Cancel" on the account transfer's confirmation page.
 */
final class CancelCommand extends Command2 {
    private final TransferConfirmListener owner;

    CancelCommand(TransferConfirmListener owner, String label) {
        super(label);
        this.owner = owner;
    }

    /**
     * Sends nothing and returns to the transfer form.
     */
    public final void actionPerformed(HelpScreen helpScreen) {
        TransferConfirmListener.getForm(owner).form.show();
    }
}
