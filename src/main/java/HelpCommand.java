/**
 * "Help" on the Pin Change screen: shows help 11; its Back returns to the Pin Change screen.
 */
final class HelpCommand extends Command2 {
    private final PinChangeForm form;

    HelpCommand(PinChangeForm form, String label) {
        super(label);
        this.form = form;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        HelpScreen.showHelp(11, form.screen);
    }
}
