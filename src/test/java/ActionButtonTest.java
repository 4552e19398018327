/*
 * Checks when an ActionButton shows its pressed style and when it fires. A FIRE key press only
 * restyles the button, and the action runs on release. A pointer tap and a hover exit after a
 * hover enter also fire it, while a disabled button fires on neither.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class ActionButtonTest {
    /**
     * Background colour the tests expect only while the button is held.
     */
    private static final int PRESS_BG = 0xa0a0c0;

    @BeforeClass
    public static void boot() {
        Phone.boot();
    }

    @Test
    public void fireOnAMenuButtonPressesItAndOpensTheService() {
        Phone.goHome();
        Vector v = new Vector();
        PjsbMidlet.mainForm.collectFocusable(v);
        // The last focusable on the home form is the Contact Us button, matching the label order
        // in HomeMenuTest.
        ActionButton b = (ActionButton) v.lastElement();
        b.requestFocus();
        GameCanvasScreen s = Phone.canvas();
        int fire = s.getKeyCode(Canvas.FIRE);
        // Pressing alone applies the pressed background and a ButtonBorder but does not act, so
        // the home form is still current.
        s.keyPressed(fire);
        assertEquals(PRESS_BG, b.getStyle().getBgColor());
        assertTrue(b.getStyle().getBorder() instanceof ButtonBorder);
        assertSame(PjsbMidlet.mainForm, Phone.current());
        s.keyReleased(fire);
        assertEquals("Contact Us", Phone.current().getTitle());
        assertNotEquals(PRESS_BG, b.getStyle().getBgColor());
    }

    @Test
    public void firesOnReleaseTapOrHoverExitButNotWhenDisabled() {
        Form f = new Form("T");
        ActionButton b = new ActionButton("Go");
        f.add(b);
        int[] n = new int[2];
        b.addActionListener(e -> {
            n[0]++;
            n[1] = b.getStyle().getBgColor();
        });
        f.show();
        Phone.action(Canvas.LEFT);
        assertEquals(0, n[0]);
        Phone.action(Canvas.FIRE);
        assertEquals(1, n[0]);
        assertNotEquals(PRESS_BG, n[1]);
        // The offset of 2 puts the tap inside the button's bounds.
        int x = b.getAbsoluteX() + 2, y = b.getAbsoluteY() + 2;
        GameController.onPointerPressed(null, x, y);
        GameController.onPointerReleased(null, x, y);
        assertEquals(2, n[0]);
        b.onHoverEnter(0, 0);
        assertEquals(PRESS_BG, b.getStyle().getBgColor());
        b.onHoverExit(0, 0);
        assertEquals(3, n[0]);
        // Once disabled, neither the hover exit nor onTap raises the count above 3.
        b.onHoverEnter(0, 0);
        b.setEnabled(false);
        b.onHoverExit(0, 0);
        b.onTap();
        assertEquals(3, n[0]);
    }
}
