/**
 * Builds and shows a "Pin Change" form with current, new and confirm MPIN fields. Each field has
 * the same constraints, allowed values and 4-character limit, and each recolors its label on focus
 * through PinLabelListener. The Send button's SendPinListener receives the three fields and the
 * back form directly. The form also has a Back command that returns to back and a Help command.
 */
public final class PinChangeForm {
    Form screen;

    public final void buildScreen (Form back) {
        Container panel;

        LabeledField label, label2, label3;
        
        
        screen = new Form("Pin Change");
        screen.setTransition(new FormTransition(2));
        panel   = new Container();
        label   = new LabeledField("Current MPIN:");
        label2   = new LabeledField("New MPIN:");
        label3   = new LabeledField("Confirm New MPIN:");
        
        /* MPIN Fields */
        InputField currentPin = new InputField(1);
        InputField newPin = new InputField(1);
        InputField newPinRetype = new InputField(1);
        
        // All three PIN fields share constraint 65538, the same allowed values and a 4-character
        // limit.
        currentPin.setConstraints(65538);
        currentPin.setAllowedValues(new String[]{"123"});
        currentPin.setMaxLength(4);
        
        newPin.setConstraints(65538);
        newPin.setAllowedValues(new String[]{"123"});
        newPin.setMaxLength(4);
        
        newPinRetype.setConstraints(65538);
        newPinRetype.setAllowedValues(new String[]{"123"});
        newPinRetype.setMaxLength(4);
        
        currentPin.addListener( new PinLabelListener( this, label ) );
        newPin.addListener( new PinLabelListener( this, label2 ) );
        // The confirm field highlights its label through PinLabelListener, which ignores the
        // form argument.
        newPinRetype.addListener( new PinLabelListener( this, label3 ) );
        
        ActionButton okbutton = new ActionButton("Send");
        panel.add(okbutton);
        
        okbutton.addActionListener( new SendPinListener( this, currentPin, newPin, newPinRetype, back ) );
        
        screen.add(label);
        screen.add(currentPin);
        screen.add(label2);
        screen.add(newPin);
        screen.add(label3);
        screen.add(newPinRetype);
        
        screen.add(panel);
        
        screen.addCommand(new NavigationCommand("Back", back));
        screen.addCommand(new HelpCommand(this, "Help"));
        
        screen.show();
    }
}
