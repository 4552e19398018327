final class ReturnToHomeCommand extends Command2 {
    private final MainApp app;

    ReturnToHomeCommand(MainApp app, String s) { super(s); this.app = app; }

    /**
     * Jumps straight to the app's home form from any screen.
     */
    public final void actionPerformed(HelpScreen helpScreen) {
        app.homeForm.show();
    }
}
