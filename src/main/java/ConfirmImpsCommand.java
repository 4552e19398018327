/**
 * Sends the confirmed IMPS request by SMS, as RequestBuilder.build gives it, and shows the previous
 * form.
 */
final class ConfirmImpsCommand extends Command2 {
    /**
     * OTP typed by the user, captured by ImpsTransferAction when it built the confirmation page.
     */
    private final String otp;
    /**
     * MMID digits typed by the user, passed to the constructor after the OTP.
     */
    private final String mmidLast3;
    private final ImpsTransferAction owner;

    ConfirmImpsCommand(ImpsTransferAction owner, String label, String otp, String mmidLast3) {
        super(label);
        this.owner = owner;
        this.otp = otp;
        this.mmidLast3 = mmidLast3;
    }

    public final void actionPerformed(HelpScreen helpScreen) {
        // The owner's stored values are read through its static getters, with the typed OTP and
        // MMID joined together without a space; owner values A and B, typed "123456" and "789" and
        // reference R give "A uid B 123456789 R".
        ImpsTransferAction.getApp(owner).lastRequest = new StringBuffer()
                .append(ImpsTransferAction.getMmidLast3(owner))
                .append(" uid ")
                .append(ImpsTransferAction.getOtp(owner))
                .append(" ")
                .append(otp)
                .append(mmidLast3)
                .append(" ")
                .append(ImpsTransferAction.getReference(owner))
                .toString();
        // "IMPS " is prefixed only for the built message; lastRequest keeps the unprefixed text.
        ImpsTransferAction.getApp(owner).lastResponse =
                RequestBuilder.build(new StringBuffer().append("IMPS ").append(ImpsTransferAction.getApp(owner).lastRequest).toString());
        // When build yields null, no SMS is sent and the confirmation form stays on screen.
        if (ImpsTransferAction.getApp(owner).lastResponse != null) {
            OffsetGraphics.sendSms(ImpsTransferAction.getApp(owner).lastResponse);
            ImpsTransferAction.getApp(owner).previousForm.show();
        }
    }
}
