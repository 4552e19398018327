/**
 * Builds and shows a scrollable "Contact Us" form of fixed text lines, with a Back command that
 * returns to the form the caller passes in.
 */
public final class ContactUsScreen {
    public ContactUsScreen() {
    }

    /**
     * A new form and new labels are created on every call; previousForm is only handed to the Back
     * command.
     */
    protected final void showContactUs(Form previousForm) {
        Form contactForm = new Form("Contact Us");
        contactForm.setTransition(new FormTransition(2));
        contactForm.setScrollable(true);
        contactForm.addCommand(new NavigationCommand("Back", previousForm));

        // The address is split across several labels, each shown as its own line in the order they
        // are added below.
        LabeledField corpOffice  = new LabeledField("Corporate Office");
        LabeledField bankName    = new LabeledField("Sample Finance Corp.,");
        LabeledField city        = new LabeledField("Sampletown,");
        LabeledField addr1       = new LabeledField("100, Example Street,");
        LabeledField addr2       = new LabeledField("Sample Road,");
        LabeledField pin         = new LabeledField("Sampletown -000000. India.");
        LabeledField tel         = new LabeledField("Tel:+00 (00) 00000000");
        LabeledField fax         = new LabeledField("-00000000. E-mail :");
        LabeledField emailUser   = new LabeledField("helpdesk@");
        LabeledField emailDomain = new LabeledField("support.example");
        // A single-space label added last gives an empty line at the end of the form; it is the
        // only label that skips the alignment step.
        LabeledField blank       = new LabeledField(" ");

        // These calls run in a different order from the add calls, but each one touches a separate
        // label, so the order has no effect.
        corpOffice.setAlignment(4);
        bankName.setAlignment(4);
        city.setAlignment(4);
        addr2.setAlignment(4);
        pin.setAlignment(4);
        tel.setAlignment(4);
        fax.setAlignment(4);
        emailUser.setAlignment(4);
        emailDomain.setAlignment(4);
        addr1.setAlignment(4);

        // Every label, including the blank one, gets zero margins and spacing 70, so all lines
        // share one vertical rhythm.
        addr1.getStyle().setMargin(0, 0, 0, 0);
        addr1.getStyle().setSpacing(70);
        corpOffice.getStyle().setMargin(0, 0, 0, 0);
        corpOffice.getStyle().setSpacing(70);
        bankName.getStyle().setMargin(0, 0, 0, 0);
        bankName.getStyle().setSpacing(70);
        city.getStyle().setMargin(0, 0, 0, 0);
        city.getStyle().setSpacing(70);
        addr2.getStyle().setMargin(0, 0, 0, 0);
        addr2.getStyle().setSpacing(70);
        pin.getStyle().setMargin(0, 0, 0, 0);
        pin.getStyle().setSpacing(70);
        tel.getStyle().setMargin(0, 0, 0, 0);
        tel.getStyle().setSpacing(70);
        fax.getStyle().setMargin(0, 0, 0, 0);
        fax.getStyle().setSpacing(70);
        emailUser.getStyle().setMargin(0, 0, 0, 0);
        emailUser.getStyle().setSpacing(70);
        emailDomain.getStyle().setMargin(0, 0, 0, 0);
        emailDomain.getStyle().setSpacing(70);
        blank.getStyle().setMargin(0, 0, 0, 0);
        blank.getStyle().setSpacing(70);

        // The add order sets the display order; addr1 comes after city here.
        contactForm.add(corpOffice);
        contactForm.add(bankName);
        contactForm.add(city);
        contactForm.add(addr1);
        contactForm.add(addr2);
        contactForm.add(pin);
        contactForm.add(tel);
        contactForm.add(fax);
        contactForm.add(emailUser);
        contactForm.add(emailDomain);
        contactForm.add(blank);

        // Shows the finished form, applying the transition set above.
        contactForm.show();
    }
}
