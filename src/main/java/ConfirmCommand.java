/**
 * "Confirm" on the account transfer's confirmation page: sends the "P2A" request by SMS and
 * returns to the transfer form.
 */
final class ConfirmCommand extends Command2 {
    private final TransferConfirmListener owner;
    private final String code;
    private final String value;

    ConfirmCommand(TransferConfirmListener owner, String label, String code, String value) {
        super(label);
        this.owner = owner;
        this.code = code;
        this.value = value;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        // Space-separated: account number, IFS code, account type, amount, code directly followed
        // by value (OTP, then MMID digits), remarks.
        String request = RequestBuilder.build(new StringBuffer().append("P2A ")
                .append(TransferConfirmListener.getSavedAccountNumber(owner))
                .append(" ").append(TransferConfirmListener.getSavedIfscCode(owner))
                .append(" ").append(TransferConfirmListener.getSavedAccountType(owner))
                .append(" ").append(TransferConfirmListener.getSavedAmount(owner))
                .append(" ").append(code).append(value)
                .append(" ").append(TransferConfirmListener.getSavedRemarks(owner)).toString());
        if (request != null) {
            OffsetGraphics.sendSms(request);
            TransferConfirmListener.getForm(owner).form.show();
        }
    }
}
