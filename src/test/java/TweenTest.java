/*
 * Checks Tween's linear, eased and fling curves. The first test runs a real 100 ms linear tween.
 * The second uses at, which moves the private startTime back by ms so the value for any elapsed
 * time is read without waiting.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

public class TweenTest {
    // The value ms after the start.
    private static int at(Tween t, long ms) throws Exception {
        Field f = Tween.class.getDeclaredField("startTime");
        f.setAccessible(true);
        f.setLong(t, System.currentTimeMillis() - ms);
        return t.getValue();
    }

    @Test
    public void linearGoesFromStartToEndAndFinishes() throws Exception {
        Tween t = Tween.createLinear(0, 100, 100);
        t.start();
        assertFalse(t.isFinished());
        assertTrue(t.getValue() < 100);
        Thread.sleep(150);
        assertTrue(t.isFinished());
        assertEquals(100, t.getValue());
    }

    @Test
    public void linearEasedAndFlingValuesOverTime() throws Exception {
        Tween down = Tween.createLinear(1000, 0, 10000);
        // 1000 to 0 over 10000 ms is at 750 a quarter of the way through. The third argument is a
        // tolerance of 3, and past the end the value holds at 0.
        assertEquals(750, at(down, 2500), 3);
        assertEquals(0, at(down, 10001));
        Tween up = Tween.createEased(0, 1000, 10000);
        // Eased 0 to 1000 gives 80 at 20 percent, 500 at half and 920 at 80 percent, symmetric
        // about the midpoint.
        assertEquals(80, at(up, 2000), 3);
        assertEquals(500, at(up, 5000), 3);
        assertEquals(920, at(up, 8000), 3);
        assertEquals(1000, at(up, 10001));
        Tween eased = Tween.createEased(1000, 0, 10000);
        assertEquals(920, at(eased, 2000), 3);
        Tween fling = Tween.createFling(100, 0.8f, 0.1f);
        // From 100 the fling moves 600 after 1000 ms and has finished by 2010 ms; a negative
        // velocity moves it 600 the other way, to -500.
        assertEquals(700, at(fling, 1000), 3);
        assertFalse(fling.isFinished());
        at(fling, 2010);
        assertTrue(fling.isFinished());
        assertEquals(-500, at(Tween.createFling(100, -0.8f, 0.1f), 1000), 3);
    }
}
