/**
 * Builds and shows a "Fate Of Cheque" form with three input fields, a Send button handled by
 * ChequeSendListener, and Back and Help commands. The form and fields are package-visible instance
 * fields, and the listeners constructed with this screen read them. Each call replaces them with
 * new instances.
 */
public final class FateOfChequeScreen {
    Form form;
    InputField accountNumberField;
    InputField productCodeField;
    InputField chequeNumberField;
    Command2 okCommand = new Command2("OK");

    public FateOfChequeScreen() {
    }

    public final void showFateOfCheque(Form previousForm) {
        form = new Form("Fate Of Cheque");
        form.setTransition(new FormTransition(2));
        Container buttonContainer = new Container();
        LabeledField accountNumberLabel = new LabeledField("Account Number:");
        LabeledField productCodeLabel  = new LabeledField("Product Code:");
        LabeledField chequeNumberLabel = new LabeledField("Cheque Number:");
        accountNumberField = new InputField();
        // Limited to 6 characters under constraint 2 and prefilled with "123"; the limit is set
        // before the text.
        accountNumberField.setMaxLength(6);
        accountNumberField.setConstraints(2);
        accountNumberField.setText("123");
        productCodeField = new InputField();
        // The product code field gets no initial text, unlike the other two fields.
        productCodeField.setMaxLength(10);
        productCodeField.setConstraints(0);

        chequeNumberField = new InputField();
        chequeNumberField.setMaxLength(32);
        chequeNumberField.setConstraints(0);
        chequeNumberField.setText("123");

        // Each field's listener gets the label that is added directly above that field below; for
        // example, chequeNumberLabel sits above accountNumberField and goes to that field's
        // listener.
        chequeNumberField.addListener(new ChequeAccountLabelListener(this, accountNumberLabel));
        productCodeField.addListener(new ChequeAccountLabelListener(this, productCodeLabel));
        accountNumberField.addListener(new ChequeAccountLabelListener(this, chequeNumberLabel));

        ActionButton actionButton = new ActionButton("Send");
        // previousForm is handed to the send listener as well as to the Back command.
        actionButton.addActionListener(new ChequeSendListener(this, previousForm));

        form.addCommand(new NavigationCommand("Back", previousForm));
        form.addCommand(new ChequeHelpCommand(this, "Help"));

        // The add order pairs each label with the field that follows it, matching the listener
        // pairing above.
        form.add(chequeNumberLabel);
        form.add(accountNumberField);
        form.add(productCodeLabel);
        form.add(productCodeField);
        form.add(accountNumberLabel);
        form.add(chequeNumberField);
        // The Send button sits in its own container, added as the last row.
        buttonContainer.add(actionButton);
        form.add(buttonContainer);
        form.show();
    }
}
