import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class FundTransferAccountTest {
    /** Types t (null: skip) into the current form's fields from the first, then FIRE on the button after them. */
    private static Vector fill(String... t) {
        Vector v = new Vector();
        Phone.current().collectFocusable(v);
        Phone.focus((FocusEvent) v.get(0));
        for (int i = 0; i < t.length; i++) {
            if (i > 0) {
                Phone.action(Canvas.DOWN);
            }
            if (t[i] != null) {
                Phone.type(t[i]);
            }
        }
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        return v;
    }

    @Test
    public void transfersByConfirmedSmsAndCancelsOrGoesBack() {
        Phone.boot();
        Form form = Phone.open("Fund Transfer to Account");
        assertEquals("Fund Transfer - To Account Number", form.getTitle());
        String[] in = {"12345678901", "ABCD0123456", null, "250.5", "rent due"};
        Vector v = new Vector();
        form.collectFocusable(v);
        Phone.focus((FocusEvent) v.get(2));
        Phone.action(Canvas.RIGHT);
        Phone.action(Canvas.RIGHT);
        Phone.action(Canvas.LEFT);
        fill(in);
        assertEquals("Your Details", Phone.current().getTitle());
        assertEquals("", ((InputField) v.get(0)).getText());
        fill("567", "123456");
        Form page = Phone.current();
        assertEquals("Confirmation Page", page.getTitle());
        String[] shown = {in[0], in[1], "CURRENT", "INR 250.5", in[4]};
        for (int i = 0; i < 5; i++) {
            LabeledField value = (LabeledField) page.getChild(2 * i + 1);
            assertEquals(shown[i], value.getText());
            assertEquals(0x1F4, value.getPainter().getFgColor());
        }
        int before = Phone.outbox().size();
        Phone.rightSoftKey();
        assertSame(form, Phone.current());
        assertEquals(before, Phone.outbox().size());
        fill(in);
        fill("567", "123456");
        Phone.leftSoftKey();
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals(before + 1, Phone.outbox().size());
        assertEquals("+15555550100 PMBAPP P2A 12345678901 ABCD0123456 CURRENT 250.5 123456567 rent due", Phone.lastSms());
        Phone.closeAlert();
        assertSame(form, Phone.current());
        fill(in);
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
            int f = bad[k][0].charAt(0) - '0';
            // fields before the failing one good, after it empty; the last two cases are on Your Details
            String[] t = new String[k < 12 ? 5 : 2];
            for (int i = 0; i < t.length; i++) {
                t[i] = i < f ? (k < 12 ? good[i] : "567") : i > f ? (i == 2 ? null : "") : bad[k][1];
            }
            if (k == 12) {
                fill(good);
            }
            Form screen = Phone.current();
            InputField field = (InputField) fill(t).get(f);
            assertEquals(bad[k][2], Phone.alert());
            assertEquals("", field.getText());
            Phone.closeAlert();
            assertSame(screen, Phone.current());
            assertSame(field, screen.getFocused());
        }
        Phone.open("Fund Transfer to Account");
        // passes the trimmed checks, caught by the untrimmed one, which neither clears nor refocuses
        fill("1", "ABCD0123456", null, " 5", null);
        assertEquals("Only Numbers And Decimal Values Are Allowed For Amount", Phone.alert());
        Phone.closeAlert();
        assertEquals("Fund Transfer - To Account Number", Phone.current().getTitle());
    }
}
