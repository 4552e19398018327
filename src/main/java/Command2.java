/**
 * A command with a label and an optional icon. actionPerformed is the command's own action, run
 * when the command is chosen; here it does nothing, subclasses give it one.
 */
public class Command2 implements CommandListener2 {
    private String label;
    private Drawable icon;

    public Command2(String label) {
        this(label, null);
    }

    public Command2(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getDrawable() {
        return icon;
    }

    public void actionPerformed(HelpScreen evt) {
    }
}
