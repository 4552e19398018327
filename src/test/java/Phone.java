import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;

import org.microemu.app.Headless;

/**
 * Test helper: boots MicroEmulator's headless device with PjsbMidlet in this JVM once, and drives
 * the program as a user would: keys on the canvas, text through the native editor; reads the
 * current form, alerts and the SMS outbox.
 */
final class Phone {
    static final File OUTBOX;
    static {
        try {
            OUTBOX = File.createTempFile("sms-outbox", ".txt");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        System.setProperty("sms.outbox", OUTBOX.getPath());
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "PjsbMidlet"});
        waitFor(new Condition() {
            public boolean holds() {
                return PjsbMidlet.mainForm != null && current() == PjsbMidlet.mainForm;
            }
        });
    }

    interface Condition {
        boolean holds();
    }

    static void boot() {
        // The static block above does the work once per JVM.
    }

    static void waitFor(Condition c) {
        long end = System.currentTimeMillis() + 10000;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static Form current() {
        return DisplayPlatform.getInstance().getCurrent();
    }

    static GameCanvasScreen canvas() {
        return (GameCanvasScreen) GameController.getCurrent(GameController.getInstance());
    }

    /** A key press and release, as the canvas gets them. */
    static void key(int code) {
        canvas().keyPressed(code);
        canvas().keyReleased(code);
    }

    /** A game action key: Canvas.UP, DOWN, LEFT, RIGHT, FIRE. */
    static void action(int gameAction) {
        key(canvas().getKeyCode(gameAction));
    }

    static void leftSoftKey() {
        key(-6);
    }

    static void rightSoftKey() {
        key(-7);
    }

    /** FIRE on the focused field opens the native editor; the text is typed there and OK chosen. */
    static void type(String text) {
        action(Canvas.FIRE);
        TextBox editor = GameController.getInstance().inputForm;
        editor.setString(text);
        canvas().commandAction(GameController.sendCommand, editor);
    }

    /** Moves focus down to the next focusable component and types into it. */
    static void typeNext(String text) {
        action(Canvas.DOWN);
        type(text);
    }

    /** Goes home (the home menu is current) and opens the service whose button has this label. */
    static Form open(String label) {
        goHome();
        Form home = PjsbMidlet.mainForm;
        Vector v = new Vector();
        home.collectFocusable(v);
        for (int i = 0; i < v.size(); i++) {
            ActionButton b = (ActionButton) v.elementAt(i);
            if (b.getText().equals(label)) {
                b.requestFocus();
                action(Canvas.FIRE);
                return current();
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** Closes any open alert and shows the home menu. */
    static void goHome() {
        closeAlert();
        PjsbMidlet.mainForm.show();
    }

    /** The open alert's message, or null when no alert is current. */
    static String alert() {
        Form f = current();
        return f instanceof AlertHelper && !((AlertHelper) f).isReady() ? ((AlertHelper) f).getMessage() : null;
    }

    /** Chooses the open alert's first command (OK), or lets it close when it has none. */
    static void closeAlert() {
        Form f = current();
        if (f instanceof AlertHelper && !((AlertHelper) f).isReady()) {
            if (f.getCommandCount() > 0) {
                leftSoftKey();
            } else {
                ((AlertHelper) f).close();
            }
        }
    }

    /** Focuses the component (a field or button) as UP/DOWN would reach it. */
    static void focus(Component c) {
        c.requestFocus();
    }

    /** The form fill last pressed its button on. */
    private static Form filled;

    private static Component focusable(Form f, int i) {
        Vector v = new Vector();
        f.collectFocusable(v);
        return (Component) v.elementAt(i < 0 ? v.size() - 1 : i);
    }

    /** The current form's i-th focusable component in collectFocusable order; -1 is the last. */
    static Component focusable(int i) {
        return focusable(current(), i);
    }

    /** Types each non-null value into the focusable of its index, then FIRE on the last focusable (the button). */
    static Form fill(String... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                focus(focusable(i));
                type(values[i]);
            }
        }
        filled = current();
        focus(focusable(-1));
        action(Canvas.FIRE);
        return current();
    }

    /** The open alert says this over the form just filled, field i cleared; OK brings that form back with i focused. */
    static void refused(String alert, int i) {
        assertEquals(alert, alert());
        Form form = filled;
        Component field = focusable(form, i);
        assertEquals("", ((InputField) field).getText());
        closeAlert();
        assertSame(form, current());
        assertSame(field, form.getFocused());
        assertTrue(field.hasFocus());
    }

    /** The lines of the SMS outbox sent so far. */
    static Vector outbox() {
        Vector lines = new Vector();
        try {
            FileInputStream in = new FileInputStream(OUTBOX);
            byte[] data = new byte[(int) OUTBOX.length()];
            int n = 0;
            while (n < data.length) {
                n += in.read(data, n, data.length - n);
            }
            in.close();
            String s = new String(data, "UTF-8");
            int start = 0;
            for (int i = s.indexOf('\n'); i >= 0; i = s.indexOf('\n', start)) {
                lines.addElement(s.substring(start, i));
                start = i + 1;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return lines;
    }

    static String lastSms() {
        Vector v = outbox();
        return v.isEmpty() ? null : (String) v.lastElement();
    }
}
