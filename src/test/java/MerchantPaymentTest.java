/*
 * Tests merchant payment: the entry form, Your Details and the Confirmation Page. It covers where
 * back and cancel lead, the exact request sent, and each refusal message in field order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MerchantPaymentTest {
    @Test
    public void sendsMimpsRequestAndReturnsToThePaymentForm() {
        Phone.boot();
        Form home = PjsbMidlet.mainForm;
        Phone.open("Merchant Payment");
        Phone.leftSoftKey();
        assertSame(home, Phone.current());
        Form pay = Phone.open("Merchant Payment");
        // Backing out of Your Details returns to the payment form, not home.
        assertEquals("Your Details", Phone.fill("9876543210", "1234567", "150.50", "Shop 1").getTitle());
        Phone.leftSoftKey();
        assertSame(pay, Phone.current());
        int before = Phone.outbox().size();
        // The form kept the values entered before going back, so submitting it unchanged reaches
        // Your Details again.
        Phone.fill();
        Phone.fill("456", "654321");
        // Cancel on the Confirmation Page goes home and sends nothing.
        Phone.rightSoftKey();
        assertSame(home, Phone.current());
        assertEquals(before, Phone.outbox().size());
        pay = Phone.open("Merchant Payment");
        Phone.fill("9876543210", "1234567", "150.50", "Shop 1");
        Form c = Phone.fill("456", "654321");
        assertEquals("Confirmation Page", c.getTitle());
        String[] shown = {"9876543210", "1234567", "INR 150.50", "Shop 1"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], ((LabeledField) c.getChild(2 * i + 1)).getText());
        }
        Phone.leftSoftKey();
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        // The OTP is followed without a space by the MMID digits "456".
        assertEquals("+15555550100 PMBAPP MIMPS 9876543210 1234567 150.50 654321456 Shop 1", Phone.lastSms());
        Phone.closeAlert();
        // After the alert closes, the payment form is current again.
        assertSame(pay, Phone.current());
    }

    @Test
    public void refusesEachBadFieldInOrder() {
        Phone.boot();
        Phone.open("Merchant Payment");
        // Each row gives three field values, the expected alert and the failing field index.
        // Remarks are never filled.
        String[][] bad = {{"987654321", "", "", "Enter 10 Digit Mobile Number", "0"},
            {"9876543210", "123456", "", "Enter 7 Digit MMID", "1"},
            {"9876543210", "1234567", "", "Enter Amount", "2"},
            {"9876543210", "1234567", ".5", "Enter valid amount", "2"},
            {"9876543210", "1234567", "5.", "Enter valid amount", "2"},
            {"9876543210", "1234567", "1.234", "Amount can have maximum two digit after decimal", "2"},
            {"9876543210", "1234567", "0.99", "Amount Should Be More Than or equal to 1", "2"}};
        for (String[] b : bad) {
            Phone.fill(b[0], b[1], b[2]);
            Phone.refused(b[3], Integer.parseInt(b[4]));
        }
        // Three valid fields, with no remarks value, reach Your Details.
        assertEquals("Your Details", Phone.fill("9876543210", "1234567", "10").getTitle());
        // Your Details checks the MMID digits first (field 0), then the OTP (field 1).
        Phone.fill("45");
        Phone.refused("Enter last 3 digits of MMID", 0);
        Phone.fill("456", "12345");
        Phone.refused("Enter 6 Digit OTP", 1);
    }
}
