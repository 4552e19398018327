/**
 * "Confirm" on the mobile transfer's confirmation page: sends the "P2P" request by SMS and returns
 * to the transfer form.
 */
final class ConfirmAction extends Command2 {
    private final ConfirmPageAction page;
    private final String otp;
    private final String mmidSuffix;

    ConfirmAction(ConfirmPageAction page, String label, String otp, String mmidSuffix) {
        super(label);
        this.page = page;
        this.otp = otp;
        this.mmidSuffix = mmidSuffix;
    }

    public final void actionPerformed(HelpScreen source) {
        FundTransferForm form = ConfirmPageAction.getForm(page);
        // Space-separated: mobile, MMID, amount, the OTP directly followed by the MMID digits,
        // remarks.
        form.transferMessage = new StringBuffer().append(ConfirmPageAction.getSavedMobile(page))
                .append(" ").append(ConfirmPageAction.getSavedMmid(page))
                .append(" ").append(ConfirmPageAction.getAmountText(page))
                .append(" ").append(otp).append(mmidSuffix)
                .append(" ").append(ConfirmPageAction.getRemarksText(page)).toString();
        form.request = RequestBuilder.build(new StringBuffer().append("P2P ").append(form.transferMessage).toString());
        // Sent and the form shown only when the builder returns a request.
        if (form.request != null) {
            OffsetGraphics.sendSms(form.request);
            form.screen.show();
        }
    }
}
