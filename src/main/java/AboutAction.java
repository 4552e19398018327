/**
 * Builds and shows an About form with six text labels, all given alignment 4 and the title and
 * vendor labels set bold, plus a Back command leading to PjsbMidlet.mainForm; the source screen
 * passed in is not used.
 */
final class AboutAction extends Command2 {

    AboutAction(PjsbMidlet midlet, String label) {
        super(label);
    }

    public final void actionPerformed(HelpScreen source) {
        
        // The main form is read before the About form is shown, so Back returns to whatever
        // mainForm held at that moment.
        Form base = PjsbMidlet.mainForm;
        Form aboutForm;
        (aboutForm = new Form("About"))
                .setTransition(new FormTransition(2));
        LabeledField titleLabel = new LabeledField("QuickPay");
        LabeledField versionLabel = new LabeledField("Version 1.0");
        LabeledField siteLabel = new LabeledField("www.quickpay.example");
        LabeledField buildLabel = new LabeledField("Build J:T:16:00:00");
        LabeledField dateLabel = new LabeledField("Date: 20140710");
        LabeledField vendorLabel = new LabeledField("www.softwarehouse.example");
        titleLabel.setAlignment(4);
        versionLabel.setAlignment(4);
        siteLabel.setAlignment(4);
        buildLabel.setAlignment(4);
        dateLabel.setAlignment(4);
        vendorLabel.setAlignment(4);
        titleLabel.setBold(true);
        vendorLabel.setBold(true);
        // Labels are added in this order, so the site line appears above the version line.
        aboutForm.add(titleLabel);
        aboutForm.add(siteLabel);
        aboutForm.add(versionLabel);
        aboutForm.add(buildLabel);
        aboutForm.add(dateLabel);
        aboutForm.add(vendorLabel);
        aboutForm.addCommand(new NavigationCommand("Back",
                (base)));
        aboutForm.show();
    }
}
