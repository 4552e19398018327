/**
 * Command that returns to the previous form recorded on the form that its owning
 * PaymentConfirmCommand exposes.
 */
final class ReturnToPreviousCommand extends Command2 {
    private final PaymentConfirmCommand owner;

    ReturnToPreviousCommand(PaymentConfirmCommand owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        PaymentConfirmCommand.getForm(owner).previousForm.show();
    }
}
