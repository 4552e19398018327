/*
 * Tests the transfer to a mobile number through Your Details and the Confirmation Page: what
 * sending, cancelling and backing out do, and each refusal message field by field.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FundTransferMobileTest {
    @Test
    public void transfersByConfirmedSmsAndCancelsOrGoesBack() {
        Phone.boot();
        Form form = Phone.open("Fund Transfer to Mobile");
        assertEquals("Fund Transfer-To Mobile Number", form.getTitle());
        String[] in = {"1234567890", "1234567", "250.50", "rent due"};
        Phone.fill(in);
        assertEquals("Your Details", Phone.current().getTitle());
        Phone.fill("567", "123456");
        Form page = Phone.current();
        assertEquals("Confirmation Page", page.getTitle());
        // Values are at children 1, 3, 5 and 7, and the amount carries the "INR " prefix.
        String[] shown = {in[0], in[1], "INR 250.50", in[3]};
        for (int i = 0; i < 4; i++) {
            LabeledField value = (LabeledField) page.getChild(2 * i + 1);
            assertEquals(shown[i], value.getText());
            assertEquals(0x1F4, value.getPainter().getFgColor());
        }
        int before = Phone.outbox().size();
        // Cancel on the Confirmation Page returns to the entry form and leaves the outbox
        // unchanged.
        Phone.rightSoftKey();
        assertSame(form, Phone.current());
        assertEquals(before, Phone.outbox().size());
        Phone.fill(in);
        Phone.fill("567", "123456");
        Phone.leftSoftKey();
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        // The OTP "123456" is followed with no space by the MMID digits "567".
        assertEquals("+15555550100 PMBAPP P2P 1234567890 1234567 250.50 123456567 rent due", Phone.lastSms());
        Phone.closeAlert();
        assertSame(form, Phone.current());
        // Backing out of Your Details goes straight home here. In the account transfer it returns
        // to the entry form.
        Phone.fill(in);
        Phone.leftSoftKey();
        assertSame(PjsbMidlet.mainForm, Phone.current());
        Phone.open("Fund Transfer to Mobile");
        Phone.leftSoftKey();
        assertSame(PjsbMidlet.mainForm, Phone.current());
    }

    @Test
    public void firstFailingFieldIsAlertedClearedAndFocused() {
        Phone.boot();
        Phone.open("Fund Transfer to Mobile");
        String[] good = {"1234567890", "1234567", "100", "rent"};
        // Rows give the field index, bad value and alert: a 9-digit mobile number, a 6-digit MMID,
        // then the amount checks from empty to below 1. Then come the remarks, and finally the two
        // Your Details checks.
        String[][] bad = {{"0", "987654321", "Enter 10 Digit Mobile Number"}, {"1", "123456", "Enter 7 Digit MMID"},
            {"2", "", "Enter Amount"}, {"2", "1e5", "Enter valid amount"},
            {"2", "5.", "Enter valid amount"}, {"2", "1.234", "Amount can have maximum two digit after decimal"},
            {"2", "0.99", "Amount Should Be More Than or equal to 1"},
            {"3", "a-b", "Special characters are not allowed in remarks"},
            {"0", "56", "Enter last 3 digits of MMID"}, {"1", "12345", "Enter 6 Digit OTP"}};
        for (int k = 0; k < bad.length; k++) {
            int f = bad[k][0].charAt(0) - '0';
            // fields before the failing one good, after it empty; the last two cases are on Your Details
            String[] t = new String[k < 8 ? 4 : 2];
            for (int i = 0; i < t.length; i++) {
                // Fields before the failing one get valid values ("567" on Your Details), the
                // failing one gets the bad value, and the rest are empty.
                t[i] = i < f ? (k < 8 ? good[i] : "567") : i > f ? "" : bad[k][1];
            }
            // Row 8 is the first on Your Details, so valid entries are submitted first to reach
            // it.
            if (k == 8) {
                Phone.fill(good);
            }
            Phone.fill(t);
            Phone.refused(bad[k][2], f);
        }
    }
}
