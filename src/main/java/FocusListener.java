/**
 * Told when a component gains or loses the focus.
 */
public interface FocusListener {
    void focusGained(FocusEvent c);

    void focusLost(FocusEvent c);
}
