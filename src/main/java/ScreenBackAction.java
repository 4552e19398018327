/**
 * Shows the stored screen's form when fired; the screen argument passed in is ignored.
 */
final class ScreenBackAction implements CommandListener2 {

    private final FateOfChequeScreen screen;

    ScreenBackAction(FateOfChequeScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        screen.form.show();
    }
}
