/*
 * Drives the Pin Change service. Typing the current, new and confirmed PINs and firing the button
 * sends one SMS with the keyword and both PINs, then returns home. The right soft key opens a Help
 * form about this screen, and the left soft key goes back first to the service form, then home.
 * The second test walks the checks in order; each refusal clears and focuses its own field and
 * sends nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PinChangeTest {
    @Test
    public void sendsTheChangeAndHasHelpAndBack() {
        Phone.boot();
        Form f = Phone.open("Pin Change");
        assertEquals("Pin Change", f.getTitle());
        Phone.type("1234");
        Phone.typeNext("5678");
        Phone.typeNext("5678");
        // Taken after typing, so only the button press below can change the count.
        int before = Phone.outbox().size();
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        assertEquals("+15555550100 PMBAPP MPIN 1234 5678", Phone.lastSms());
        Phone.closeAlert();
        assertSame(PjsbMidlet.mainForm, Phone.current());
        f = Phone.open("Pin Change");
        Phone.rightSoftKey();
        assertEquals("Help", Phone.current().getTitle());
        assertTrue(((Label) Phone.current().getChild(0)).getDescription().startsWith("This is Pin Change Screen "));
        Phone.leftSoftKey();
        assertSame(f, Phone.current());
        Phone.leftSoftKey();
        assertSame(PjsbMidlet.mainForm, Phone.current());
    }

    @Test
    public void eachFailingCheckAlertsClearsAndFocusesItsField() {
        Phone.boot();
        Phone.open("Pin Change");
        int before = Phone.outbox().size();
        Phone.fill("123");
        Phone.refused("Enter 4 Digit Current MPIN", 0);
        Phone.fill("1234", "567");
        Phone.refused("Enter 4 Digit New MPIN", 1);
        // A null skips that field, so field 0 keeps the 1234 typed in the previous fill.
        Phone.fill(null, "5678", "56");
        Phone.refused("Enter 4 Digit Confirm New MPIN", 2);
        Phone.fill(null, null, "5679");
        Phone.refused("New MPIN and Confirm New MPIN do not match", 2);
        // A mismatch clears only the confirm field, leaving the new PIN as typed.
        assertEquals("5678", ((InputField) Phone.focusable(1)).getText());
        assertEquals(before, Phone.outbox().size());
    }
}
