/**
 * Command that shows the app's static main form, regardless of the current screen.
 */
final class ReturnToHomeCommand extends Command2 {
    private final PjsbMidlet app;

    ReturnToHomeCommand(PjsbMidlet app, String s) { super(s); this.app = app; }

    public final void actionPerformed(HelpScreen helpScreen) {
        PjsbMidlet.mainForm.show();
    }
}
