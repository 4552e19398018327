import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PinChangeTest {
    private static Vector open() {
        Phone.boot();
        Vector v = new Vector();
        Phone.open("Pin Change").collectFocusable(v);
        return v;
    }

    private static void type(Vector v, int i, String text) {
        Phone.focus((FocusEvent) v.elementAt(i));
        Phone.type(text);
    }

    private static void fails(Vector v, int i, String text, String alert) {
        Form f = Phone.current();
        type(v, i, text);
        Phone.focus((FocusEvent) v.lastElement());
        Phone.action(Canvas.FIRE);
        assertEquals(alert, Phone.alert());
        assertEquals("", ((InputField) v.elementAt(i)).getText());
        Phone.closeAlert();
        assertSame(f, Phone.current());
        assertSame(v.elementAt(i), f.getFocused());
    }

    @Test
    public void sendsTheChangeAndHasHelpAndBack() {
        open();
        Form f = Phone.current();
        assertEquals("Pin Change", f.getTitle());
        Phone.type("1234");
        Phone.typeNext("5678");
        Phone.typeNext("5678");
        int before = Phone.outbox().size();
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        assertEquals("+15555550100 PMBAPP MPIN 1234 5678", Phone.lastSms());
        Phone.closeAlert();
        assertSame(PjsbMidlet.mainForm, Phone.current());
        open();
        f = Phone.current();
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
        Vector v = open();
        int before = Phone.outbox().size();
        fails(v, 0, "123", "Enter 4 Digit Current MPIN");
        type(v, 0, "1234");
        fails(v, 1, "567", "Enter 4 Digit New MPIN");
        type(v, 1, "5678");
        fails(v, 2, "56", "Enter 4 Digit Confirm New MPIN");
        fails(v, 2, "5679", "New MPIN and Confirm New MPIN do not match");
        assertEquals("5678", ((InputField) v.elementAt(1)).getText());
        assertEquals(before, Phone.outbox().size());
    }
}
