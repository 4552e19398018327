/**
 * A command (usually "Back") that shows the form it was given.
 */
final class NavigationCommand extends Command2 {
    private final Form target;

    NavigationCommand(String label, Form target) {
        super(label);
        this.target = target;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        target.show();
    }
}
