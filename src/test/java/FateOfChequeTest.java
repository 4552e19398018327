/*
 * Tests the Fate of Cheque service. It covers the help screen, sending the request from three
 * typed fields, backing out, and the alert for each empty field in order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class FateOfChequeTest {
    @Test
    public void sendsTheRequestAndHasHelpAndBack() {
        Phone.boot();
        Form f = Phone.open("Fate of Cheque");
        assertEquals("Fate Of Cheque", f.getTitle());
        // The right soft key opens help, and its left soft key returns to this same form instance.
        Phone.rightSoftKey();
        assertEquals("This is fate of cheque option where you can know your cheque status.",
            ((Label) Phone.current().getChild(0)).getDescription());
        Phone.leftSoftKey();
        assertSame(f, Phone.current());
        // The fields hold, in order, the cheque number, the product code and the account number.
        // The SMS lists them in reverse: account, product, cheque.
        Phone.type("654321");
        Phone.typeNext("1001");
        Phone.typeNext("9876543210");
        int before = Phone.outbox().size();
        // Moving down from the last field and pressing FIRE triggers the send.
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        assertEquals("+15555550100 PMBAPP FOC 9876543210 1001 654321", Phone.lastSms());
        Phone.closeAlert();
        // After a successful send and closing the alert, the app is back on the home form.
        assertSame(PjsbMidlet.mainForm, Phone.current());
        Phone.open("Fate of Cheque");
        Phone.leftSoftKey();
        assertSame(PjsbMidlet.mainForm, Phone.current());
    }

    @Test
    public void eachEmptyFieldAlertsAndIsFocused() {
        Phone.boot();
        Phone.open("Fate of Cheque");
        int before = Phone.outbox().size();
        Phone.fill("");
        Phone.refused("Enter Cheque Number", 0);
        Phone.fill("55", "");
        Phone.refused("Enter Product Code", 1);
        // null leaves field 0 holding "55" from the earlier fill. The failure is therefore
        // expected on field 2.
        Phone.fill(null, "1001", "");
        Phone.refused("Enter Account Number", 2);
        assertEquals(before, Phone.outbox().size());
    }
}
