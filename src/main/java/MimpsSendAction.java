/**
 * Builds a transfer message from the digit strings held by a PaymentConfirmCommand, stores it on
 * that command's form, and sends it by SMS as a MIMPS request.
 */
final class MimpsSendAction extends Command2
{

    MimpsSendAction(PaymentConfirmCommand confirmCommand, String label, String code, String value)
    {
        super(label);
        screen = confirmCommand;
        this.code = code;
        this.value = value;
    }

    public final void actionPerformed(HelpScreen source)
    {
        // Fields are joined with single spaces, except code and value, which are concatenated with
        // no separator between them.
        PaymentConfirmCommand.getForm(screen).transferMessage = (new StringBuffer()).append(PaymentConfirmCommand.getMobileDigits(screen)).append(" ").append(PaymentConfirmCommand.getMmidDigits(screen)).append(" ").append(PaymentConfirmCommand.getAmountDigits(screen)).append(" ").append(code).append(value).append(" ").append(PaymentConfirmCommand.getRemarksDigits(screen)).toString();
        PaymentConfirmCommand.getForm(screen).request = RequestBuilder.build((new StringBuffer()).append("MIMPS ").append(PaymentConfirmCommand.getForm(screen).transferMessage).toString());
        // A null request from RequestBuilder sends nothing and leaves the current screen shown.
        if(PaymentConfirmCommand.getForm(screen).request != null)
        {
            OffsetGraphics.sendSms(PaymentConfirmCommand.getForm(screen).request);
            PaymentConfirmCommand.getForm(screen).screen.show();
        }
    }

    private final String code;
    private final String value;
    private final PaymentConfirmCommand screen;
}
