/*
 * Drives the Mini Statement service through the Phone helper. The first test types an account
 * number, moves down to the button and fires it. It then checks the success alert, exactly one new
 * outbox line (gateway number, keyword and account) and the return to the home form. The second
 * test submits an empty number and a 33-digit one and checks that each is refused without sending
 * anything.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MiniStatementTest {
    @Test
    public void sendsTheStatementRequestAndReturnsHome() {
        Phone.boot();
        Form form = Phone.open("Mini Statement");
        assertEquals("Mini Statement", form.getTitle());
        Phone.type("12345");
        // The outbox file is shared by every test in the JVM, so sends are counted relative to
        // this size rather than from zero.
        int before = Phone.outbox().size();
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        assertEquals("+15555550100 PMBAPP LST3 12345", Phone.lastSms());
        Phone.closeAlert();
        assertSame(PjsbMidlet.mainForm, Phone.current());
    }

    @Test
    public void refusesEmptyAndOverlongAccountNumbers() {
        Phone.boot();
        Form form = Phone.open("Mini Statement");
        int before = Phone.outbox().size();
        String[][] bad = {{"", "Please Enter Account Number"},
            {"123456789012345678901234567890123", "Account Number Cannot Have More Than 32 Digits"}};
        for (String[] b : bad) {
            Phone.fill(b[0]);
            Phone.refused(b[1], 0);
            // After each refusal, focus must be back on the form's account field, child 1.
            assertSame(form.getChild(1), form.getFocused());
        }
        assertEquals(before, Phone.outbox().size());
    }
}
