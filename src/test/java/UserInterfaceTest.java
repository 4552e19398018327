/*
 * Exercises UI pieces through the booted emulator. FIRE on an input field opens the native TextBox
 * with the field's constraints, size limit and text; OK stores the new text and cancel keeps the
 * old. Focus colours the caption above the focused field. Alerts show their parts and give back
 * the previous form. OffsetGraphics.sendSms writes to the outbox or alerts on refusal or I/O
 * error, steered by system properties, and a marquee scrolls only a caption wider than the screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class UserInterfaceTest {
    /**
     * Presses FIRE on the focused field and checks the editor it opens against the expected
     * constraints, maximum size and starting text.
     */
    private static TextBox edit(int constraints, int max, String text) {
        Phone.action(Canvas.FIRE);
        TextBox e = GameController.getInstance().inputForm;
        assertEquals(constraints, e.getConstraints());
        assertEquals(max, e.getMaxSize());
        assertEquals(text, e.getString());
        return e;
    }

    /**
     * Puts other text in the editor before cancelling, so a kept value proves cancel discards
     * edits.
     */
    private static void cancel(TextBox e) {
        e.setString("999");
        Phone.canvas().commandAction(GameController.cancelCommand, e);
    }

    @Test
    public void fireOpensTheEditorWithTheFieldsLimitsAndText() {
        Phone.boot();
        Form f = Phone.open("Pin Change");
        // 65538 is TextField.PASSWORD | NUMERIC, limited here to 4 characters.
        TextBox e = edit(65538, 4, "");
        e.setString("1234");
        Phone.canvas().commandAction(GameController.sendCommand, e);
        InputField p = (InputField) f.getFocused();
        assertEquals("1234", p.getText());
        cancel(edit(65538, 4, "1234"));
        assertEquals("1234", p.getText());
        Phone.open("Transfer to Aadhaar");
        Phone.action(Canvas.DOWN);
        // 5 is TextField.DECIMAL, limited to 6 characters, for the second focusable field.
        cancel(edit(5, 6, ""));
        Phone.action(Canvas.UP);
        // A numeric field longer than an int holds is edited in phone-number mode (3).
        e = edit(3, 12, "");
        e.setString("123456789012");
        Phone.canvas().commandAction(GameController.sendCommand, e);
        assertEquals("123456789012", ((InputField) Phone.current().getFocused()).getText());
    }

    @Test
    public void focusMovesAndColoursTheCaptionAbove() {
        Phone.boot();
        Form f = Phone.open("Fund Transfer to Account");
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j < 5; j++) {
                // Captions are odd children 1 to 9 and fields even children 2 to 10. For i = 2,
                // field 6 has focus and only caption 5 is 0xff0040. At i = 5 the button has focus
                // and no caption is coloured.
                assertEquals(j == i ? 0xff0040 : 0, f.getChild(2 * j + 1).getStyle().getFgColor());
            }
            assertTrue(i < 5 ? f.getFocused() == f.getChild(2 * i + 2) : f.getFocused() instanceof ActionButton);
            Phone.action(Canvas.DOWN);
        }
        Phone.action(Canvas.UP);
        // UP from the button returns to the last field, colouring its caption again.
        assertSame(f.getChild(10), f.getFocused());
        assertEquals(0xff0040, f.getChild(9).getStyle().getFgColor());
    }

    @Test
    public void alertShowsTitleMessageAndOkThenGivesTheFormBack() {
        Phone.boot();
        Form f = Phone.open("Contact Us");
        AlertHelper.showAlert("Acme-Banking", "Hello", new Command2[] {new Command2("OK")}, 3, null, 5000L);
        AlertHelper a = (AlertHelper) Phone.current();
        assertEquals("Acme-Banking", a.getTitle());
        assertEquals("Hello", Phone.alert());
        assertEquals("OK", a.getCommand(0).getLabel());
        // The alert with OK stays until the left soft key chooses it, which gives f back.
        Phone.leftSoftKey();
        assertSame(f, Phone.current());
        AlertHelper.showAlert("Acme-Banking", "Bye", null, 2, null, 50L);
        assertEquals("Bye", Phone.alert());
        // This alert has no commands and goes away with no key press, so the test only waits for
        // f.
        Phone.waitFor(() -> Phone.current() == f);
    }

    @Test
    public void smsGoesToTheGatewayOrShowsCancelWhenRefused() {
        Phone.boot();
        Form f = Phone.open("Contact Us");
        int before = Phone.outbox().size();
        OffsetGraphics.sendSms("TEST 1");
        assertEquals("Message Send Successfully", Phone.alert());
        assertEquals("+15555550100 PMBAPP TEST 1", Phone.lastSms());
        Phone.closeAlert();
        assertSame(f, Phone.current());
        // The previous value is restored in finally so later sends in the JVM are not refused.
        String old = System.setProperty("sms.denied", "true");
        try {
            OffsetGraphics.sendSms("TEST 2");
        } finally {
            if (old == null) {
                System.clearProperty("sms.denied");
            } else {
                System.setProperty("sms.denied", old);
            }
        }
        assertEquals("Message Send Cancel", Phone.alert());
        // The refused send wrote nothing, so only TEST 1 added a line.
        assertEquals(before + 1, Phone.outbox().size());
        Phone.closeAlert();
        assertSame(f, Phone.current());
        // A gateway that can't write its outbox fails the send with an I/O error, which is shown.
        System.setProperty("sms.outbox", System.getProperty("java.io.tmpdir"));
        try {
            OffsetGraphics.sendSms("TEST 3");
        } finally {
            // Restored in finally so Phone.outbox and later tests keep using the temp file.
            System.setProperty("sms.outbox", Phone.OUTBOX.getPath());
        }
        assertTrue(Phone.alert().startsWith("java.io.FileNotFoundException"));
        Phone.closeAlert();
        assertSame(f, Phone.current());
    }

    @Test
    public void marqueeScrollsOnlyACaptionWiderThanTheScreen() {
        Phone.boot();
        Form f = new Form("Marquee");
        LabeledField wide = new LabeledField("A caption far too wide to be shown whole on the phone's screen");
        LabeledField narrow = new LabeledField("Short");
        f.add(wide);
        f.add(narrow);
        wide.startMarquee(10, true);
        narrow.startMarquee(10, true);
        f.show();
        // waitFor gives the wide caption up to 10 s to scroll past -4, while the narrow one must
        // still be at 0.
        Phone.waitFor(() -> wide.getScrollX() < -4);
        assertEquals(0, narrow.getScrollX());
        // Leaves the home menu current for the next test.
        Phone.goHome();
    }
}
