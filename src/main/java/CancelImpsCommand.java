/**
 * Command that redisplays the app's previous form, reached through the owning IMPS transfer
 * action, and sends nothing.
 */
final class CancelImpsCommand extends Command2 {
    private final ImpsTransferAction owner;

    CancelImpsCommand(ImpsTransferAction owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        ImpsTransferAction.getApp(owner).previousForm.show();
    }
}
