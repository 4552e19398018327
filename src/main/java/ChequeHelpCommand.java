/**
 * "Help" on the Fate of Cheque screen: shows help 13; its Back returns to that screen.
 */
final class ChequeHelpCommand extends Command2 {
    private final FateOfChequeScreen screen;

    ChequeHelpCommand(FateOfChequeScreen screen, String label) {
        super(label);
        this.screen = screen;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        HelpScreen.showHelp(13, screen.form);
    }
}
