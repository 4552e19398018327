/**
 * Receives commands; the event carries the command (or the component) as its data.
 */
public interface CommandListener2 {
    void actionPerformed(HelpScreen evt);
}
