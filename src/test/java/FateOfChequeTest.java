import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class FateOfChequeTest {
    private static Vector open() {
        Phone.boot();
        Vector v = new Vector();
        Phone.open("Fate of Cheque").collectFocusable(v);
        return v;
    }

    private static void type(Vector v, int i, String text) {
        Phone.focus((FocusEvent) v.elementAt(i));
        Phone.type(text);
    }

    private static void fails(Vector v, int i, String alert) {
        Form f = Phone.current();
        type(v, i, "");
        Phone.focus((FocusEvent) v.lastElement());
        Phone.action(Canvas.FIRE);
        assertEquals(alert, Phone.alert());
        Phone.closeAlert();
        assertSame(f, Phone.current());
        assertSame(v.elementAt(i), f.getFocused());
    }

    @Test
    public void sendsTheRequestAndHasHelpAndBack() {
        open();
        Form f = Phone.current();
        assertEquals("Fate Of Cheque", f.getTitle());
        Phone.rightSoftKey();
        assertEquals("This is fate of cheque option where you can know your cheque status.",
            ((Label) Phone.current().getChild(0)).getDescription());
        Phone.leftSoftKey();
        assertSame(f, Phone.current());
        Phone.type("654321");
        Phone.typeNext("1001");
        Phone.typeNext("9876543210");
        int before = Phone.outbox().size();
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        assertEquals("+15555550100 PMBAPP FOC 9876543210 1001 654321", Phone.lastSms());
        Phone.closeAlert();
        assertSame(PjsbMidlet.mainForm, Phone.current());
        open();
        Phone.leftSoftKey();
        assertSame(PjsbMidlet.mainForm, Phone.current());
    }

    @Test
    public void eachEmptyFieldAlertsAndIsFocused() {
        Vector v = open();
        int before = Phone.outbox().size();
        fails(v, 0, "Enter Cheque Number");
        type(v, 0, "55");
        fails(v, 1, "Enter Product Code");
        type(v, 1, "1001");
        fails(v, 2, "Enter Account Number");
        assertEquals(before, Phone.outbox().size());
    }
}
