final class ShowFormAction implements CommandListener2 {
    private final FundTransferForm form;
    ShowFormAction(FundTransferForm form) {
        this.form = form;
    }

    /**
     * This re-shows the stored form's screen, whichever screen fired it.
     */
    public final void actionPerformed(HelpScreen screen) {
        form.screen.show();
    }
}
