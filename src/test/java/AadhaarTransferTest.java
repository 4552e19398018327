/*
 * Tests the Transfer to Aadhaar service end to end through the Phone helper. The entry form takes
 * the Aadhaar number, amount and remarks and leads to a Your Details form for the MMID digits and
 * OTP. From there a Confirmation Page sends the SMS with its left soft key or cancels with its
 * right soft key. The tests check where each soft key leads, whether the outbox grew, and the
 * exact SMS text. They also check each refusal message, in the order the fields are validated.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AadhaarTransferTest {
    private static Form toConfirmation() {
        Phone.open("Transfer to Aadhaar");
        Phone.fill("123456789012", "150.50", "Rent 2");
        return Phone.fill("456", "654321");
    }

    @Test
    public void sendsImpsRequestAndReturnsHome() {
        Phone.boot();
        Form home = PjsbMidlet.mainForm;
        // Backing out at each stage lands on the home form, not the previous page: first from the
        // entry form, then from Your Details.
        Phone.open("Transfer to Aadhaar");
        Phone.leftSoftKey();
        assertSame(home, Phone.current());
        Phone.open("Transfer to Aadhaar");
        assertEquals("Your Details", Phone.fill("123456789012", "150.50", "Rent 2").getTitle());
        Phone.leftSoftKey();
        assertSame(home, Phone.current());
        int before = Phone.outbox().size();
        toConfirmation();
        // Cancelling on the Confirmation Page returns home without sending, so the outbox size is
        // unchanged.
        Phone.rightSoftKey();
        assertSame(home, Phone.current());
        assertEquals(before, Phone.outbox().size());
        Form c = toConfirmation();
        assertEquals("Confirmation Page", c.getTitle());
        // Values sit at the odd child indices 1, 3 and 5, and the amount is shown with an "INR "
        // prefix.
        assertEquals("123456789012", ((LabeledField) c.getChild(1)).getText());
        assertEquals("INR 150.50", ((LabeledField) c.getChild(3)).getText());
        assertEquals("Rent 2", ((LabeledField) c.getChild(5)).getText());
        Phone.leftSoftKey();
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        // In the request the OTP comes first and the three MMID digits follow with no space
        // between them, so "654321" and "456" become "654321456". The remarks go last, after the
        // literal "uid" and the amount.
        assertEquals("+15555550100 PMBAPP IMPS 123456789012 uid 150.50 654321456 Rent 2", Phone.lastSms());
        Phone.closeAlert();
        assertSame(home, Phone.current());
    }

    @Test
    public void refusesEachBadFieldInOrder() {
        Phone.boot();
        Phone.open("Transfer to Aadhaar");
        // An 11-digit number fails the 12-digit check on field 0.
        Phone.fill("12345678901");
        Phone.refused("Enter 12 Digit Aadhaar Number", 0);
        Phone.fill("123456789012");
        Phone.refused("Enter Amount", 1);
        // ".5" and "5." are both rejected as malformed. Three decimals fail the two-place rule,
        // and 0.99 fails the minimum of 1.
        String[][] amounts = {{".5", "Enter valid amount"}, {"5.", "Enter valid amount"},
            {"1.234", "Amount can have maximum two digit after decimal"},
            {"0.99", "Amount Should Be More Than or equal to 1"}};
        for (String[] a : amounts) {
            Phone.fill("123456789012", a[0]);
            Phone.refused(a[1], 1);
        }
        Phone.fill("123456789012", "10", "a-b");
        Phone.refused("Special characters are not allowed in remarks", 2);
        // A remarks failure leaves the earlier amount field as it was.
        assertEquals("10", ((InputField) Phone.focusable(1)).getText());
        Form details = Phone.fill("123456789012", "10", "ok");
        String[][] bad = {{"45", "", "Enter Last 3 Digit of MMID"},
            {"456", "12345", "Please Enter 6 Digit OTP(One Time Password)"}};
        for (String[] b : bad) {
            // Failures on Your Details show an alert but keep that same form, which is checked
            // after each alert is closed.
            Phone.fill(b[0], b[1]);
            assertEquals(b[2], Phone.alert());
            Phone.closeAlert();
            assertSame(details, Phone.current());
        }
    }
}
