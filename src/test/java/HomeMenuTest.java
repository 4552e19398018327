/*
 * Checks the home form after boot: its title, the eight service buttons in menu order, and the
 * About command.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HomeMenuTest {
    @Test
    public void startShowsOneButtonPerServiceAndAbout() {
        Phone.boot();
        Form home = PjsbMidlet.mainForm;
        assertSame(home, Phone.current());
        assertEquals("QuickPay", home.getTitle());
        java.util.Vector v = new java.util.Vector();
        home.collectFocusable(v);
        String[] labels = {"Fund Transfer to Mobile", "Fund Transfer to Account", "Transfer to Aadhaar",
            "Merchant Payment", "Mini Statement", "Pin Change", "Fate of Cheque", "Contact Us"};
        // Exactly one focusable per label, in this order. The About command is command 0, which
        // InfoScreensTest opens with the left soft key.
        assertEquals(labels.length, v.size());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((ActionButton) v.elementAt(i)).getText());
        }
        assertEquals("About", home.getCommand(0).getLabel());
    }
}
