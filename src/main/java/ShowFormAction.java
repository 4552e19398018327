final class ShowFormAction implements CommandListener2 {
    private final FundTransferForm form;
    ShowFormAction(FundTransferForm form) {
        this.form = form;
    }

    /**
     * Returns to the stored form's home form, whichever screen fired it.
     */
    public final void actionPerformed(HelpScreen screen) {
        form.homeForm.show();
    }
}
