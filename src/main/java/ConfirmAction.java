/**
 * "Confirm" on the mobile transfer's confirmation page: sends the "P2P" request by SMS and returns
 * to the transfer form.
 */
final class ConfirmAction extends Command2 {
    private final ConfirmPageAction page;
    private final String code;
    private final String value;

    ConfirmAction(ConfirmPageAction page, String label, String code, String value) {
        super(label);
        this.page = page;
        this.code = code;
        this.value = value;
    }

    public final void actionPerformed(HelpScreen source) {
        FundTransferForm form = ConfirmPageAction.getForm(page);
        // Space-separated: mobile, MMID, amount, code directly followed by value (OTP, then MMID
        // digits), remarks. getMmidSuffix and getOtp hold the saved mobile number and MMID, the
        // values PaymentFormValidator passes in those places.
        form.aadhaarText = new StringBuffer().append(ConfirmPageAction.getMmidSuffix(page))
                .append(" ").append(ConfirmPageAction.getOtp(page))
                .append(" ").append(ConfirmPageAction.getAmountText(page))
                .append(" ").append(code).append(value)
                .append(" ").append(ConfirmPageAction.getRemarksText(page)).toString();
        form.mmidText = RequestBuilder.build(new StringBuffer().append("P2P ").append(form.aadhaarText).toString());
        // Sent and the form shown only when the builder returns a request.
        if (form.mmidText != null) {
            OffsetGraphics.sendSms(form.mmidText);
            form.screen.show();
        }
    }
}
