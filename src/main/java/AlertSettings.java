/**
 * The transition a dialog is shown with: a vertical slide of the given length.
 */
public class AlertSettings extends FormTransition {
    private AlertSettings(int duration) {
        super(1, duration);
    }

    public static AlertSettings create(int duration) {
        return new AlertSettings(duration);
    }
}
