/*
 * Checks FormTransition in the running emulator by reading the private transition field of a form
 * or the DisplayPlatform through reflection. Opening Contact Us runs its transition to the end,
 * after which the display holds none. A transition set on a form runs from the form shown before
 * to it for at least its duration, then clears its panels and the display's reference.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

public class TransitionTest {
    @BeforeClass
    public static void boot() {
        Phone.boot();
    }

    // The transition of a Form or the DisplayPlatform.
    private static FormTransition transition(Object o) throws Exception {
        Field f = o.getClass().getDeclaredField("transition");
        f.setAccessible(true);
        return (FormTransition) f.get(o);
    }

    @Test
    public void contactUsSlidesInAndGetsThere() throws Exception {
        Form form = Phone.open("Contact Us");
        FormTransition t = transition(form);
        Phone.waitFor(() -> t.isReady() && t.getLeftPanel() == null);
        assertSame(form, Phone.current());
        assertNull(transition(DisplayPlatform.getInstance()));
    }

    @Test
    public void runsBetweenTheFormsToItsEnd() throws Exception {
        Form a = new Form("A"), b = new Form("B");
        a.show();
        // 600 is the duration checked below as a minimum elapsed time.
        FormTransition t = new FormTransition(1, 600) {
        };
        b.setTransition(t);
        long start = System.currentTimeMillis();
        b.show();
        assertSame(b, Phone.current());
        assertSame(a, t.getLeftPanel());
        assertSame(b, t.getRightPanel());
        assertFalse(t.isReady());
        // While running, the display holds the transition, and the new form is already current.
        assertSame(t, transition(DisplayPlatform.getInstance()));
        Phone.waitFor(() -> t.getLeftPanel() == null);
        assertTrue(System.currentTimeMillis() - start >= 600);
        assertTrue(t.isReady());
        assertNull(t.getRightPanel());
        assertNull(transition(DisplayPlatform.getInstance()));
        DualPanelPage page = new DualPanelPage() {
            public boolean isReady() {
                return true;
            }

            public void handleInput(OffsetGraphics g) {
            }
        };
        assertSame(page, page.setActive(true));
    }
}
