/*
 * Tests the transfer to an account number: the entry form, the account-type choice set by arrow
 * keys, Your Details, and the Confirmation Page. It then drives every refusal message, field by
 * field and in check order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class FundTransferAccountTest {
    @Test
    public void transfersByConfirmedSmsAndCancelsOrGoesBack() {
        Phone.boot();
        Form form = Phone.open("Fund Transfer to Account");
        assertEquals("Fund Transfer - To Account Number", form.getTitle());
        // null at index 2 leaves the account-type choice as the arrow keys set it. The
        // confirmation shows "CURRENT" for it.
        String[] in = {"12345678901", "ABCD0123456", null, "250.5", "rent due"};
        InputField account = (InputField) Phone.focusable(0);
        Phone.focus(Phone.focusable(2));
        Phone.action(Canvas.RIGHT);
        Phone.action(Canvas.RIGHT);
        Phone.action(Canvas.LEFT);
        Phone.fill(in);
        assertEquals("Your Details", Phone.current().getTitle());
        // While Your Details is showing, the entry form's account field is already empty.
        assertEquals("", account.getText());
        Phone.fill("567", "123456");
        Form page = Phone.current();
        assertEquals("Confirmation Page", page.getTitle());
        // Each value sits at an odd child index 2i + 1, in a fixed foreground colour, and the
        // amount gets an "INR " prefix.
        String[] shown = {in[0], in[1], "CURRENT", "INR 250.5", in[4]};
        for (int i = 0; i < 5; i++) {
            LabeledField value = (LabeledField) page.getChild(2 * i + 1);
            assertEquals(shown[i], value.getText());
            assertEquals(0x1F4, value.getPainter().getFgColor());
        }
        int before = Phone.outbox().size();
        // Cancelling here returns to the entry form itself, not home, and sends nothing.
        Phone.rightSoftKey();
        assertSame(form, Phone.current());
        assertEquals(before, Phone.outbox().size());
        Phone.fill(in);
        Phone.fill("567", "123456");
        Phone.leftSoftKey();
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        // The OTP is followed directly by the MMID digits "567", giving "123456567".
        assertEquals("+15555550100 PMBAPP P2A 12345678901 ABCD0123456 CURRENT 250.5 123456567 rent due", Phone.lastSms());
        Phone.closeAlert();
        // After a send the entry form is shown again. One back press from Your Details reaches it,
        // and a second reaches home.
        assertSame(form, Phone.current());
        Phone.fill(in);
        Phone.leftSoftKey();
        assertSame(form, Phone.current());
        Phone.leftSoftKey();
        assertSame(PjsbMidlet.mainForm, Phone.current());
    }

    @Test
    public void firstFailingFieldIsAlertedClearedAndFocused() {
        Phone.boot();
        Phone.open("Fund Transfer to Account");
        String[] good = {"12345678901", "ABCD0123456", null, "100", "rent"};
        // Each row gives the failing field index, the bad value and the expected alert. For the
        // account: empty, 33 characters (over 32), then a hyphen. For the IFS code: 10 characters,
        // then 11 letters, then a hyphen. For the amount: empty, "1e5", "5.", three decimals, then
        // below 1. Then remarks. The last two rows are the MMID and OTP on Your Details.
        String[][] bad = {{"0", "", "Enter Account Number"},
            {"0", "123456789012345678901234567890123", "Beneficiary Account Number cannot Contains more than 32 Characters"},
            {"0", "12-34", "Beneficiary Account Number cannot Contains Special Characters"},
            {"1", "ABCD012345", "Enter 11 Digits alphanumeric IFS Code"},
            {"1", "ABCDEFGHIJK", "IFS code should contain 11 alphanumeric characters"},
            {"1", "ABCD-123456", "IFS code should not contain special characters"},
            {"3", "", "Enter Amount"}, {"3", "1e5", "Enter valid amount"}, {"3", "5.", "Enter valid amount"},
            {"3", "1.234", "Amount can have maximum two digit after decimal"},
            {"3", "0.99", "Amount Should Be More Than or equal to 1"},
            {"4", "a-b", "Special characters are not allowed in remarks"},
            {"0", "56", "Enter last 3 digits of MMID"}, {"1", "12345", "Enter 6 Digit OTP"}};
        for (int k = 0; k < bad.length; k++) {
            // Turns the digit character into a field index, so '3' gives 3.
            int f = bad[k][0].charAt(0) - '0';
            // fields before the failing one good, after it empty; the last two cases are on Your Details
            String[] t = new String[k < 12 ? 5 : 2];
            for (int i = 0; i < t.length; i++) {
                // For entry-form rows, a field after the failing one is empty. The choice at index
                // 2 gets null instead, so it is left as it is. Earlier Your Details fields get
                // "567".
                t[i] = i < f ? (k < 12 ? good[i] : "567") : i > f ? (i == 2 ? null : "") : bad[k][1];
            }
            // Row 12 is the first Your Details case, so the valid entries are submitted once to
            // reach that form.
            if (k == 12) {
                Phone.fill(good);
            }
            Phone.fill(t);
            Phone.refused(bad[k][2], f);
        }
        Phone.open("Fund Transfer to Account");
        // passes the trimmed checks, caught by the untrimmed one, which neither clears nor refocuses
        Phone.fill("1", "ABCD0123456", null, " 5", null);
        // The one-character account "1" passes. The alert comes straight from fill, and after it
        // is closed the entry form is still current.
        assertEquals("Only Numbers And Decimal Values Are Allowed For Amount", Phone.alert());
        Phone.closeAlert();
        assertEquals("Fund Transfer - To Account Number", Phone.current().getTitle());
    }
}
