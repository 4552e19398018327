/*
 * Checks ObservableList: items are stored and read by index, and out-of-range reads give null.
 * Selection listeners hear each add with the new size and a count, and index listeners hear
 * selection moves as old and new index. A listener can be removed, even by itself while it is
 * being notified.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ObservableListTest {
    @Test
    public void holdsItemsAndTellsListeners() {
        ObservableList l = new ObservableList();
        StringBuilder log = new StringBuilder();
        l.addSelectionListener((size, count) -> log.append("add " + size + "," + count + ";"));
        l.addIndexListener((from, to) -> log.append("index " + from + ">" + to + ";"));
        l.add("a");
        l.add("b");
        l.setSelectedIndex(1);
        assertEquals(2, l.size());
        assertEquals("b", l.get(1));
        assertEquals(1, l.getSelectedIndex());
        // The second argument of each add notification is 1 both times, and moving the selection
        // from 0 to 1 reports 0>1.
        assertEquals("add 1,1;add 2,1;index 0>1;", log.toString());
    }

    @Test
    public void rangeAndListenerRules() {
        ObservableList l = new ObservableList();
        l.add("x");
        assertNull(l.get(-1));
        assertNull(l.get(1));
        int[] n = new int[2];
        ResizeListener r = (from, to) -> n[0]++;
        l.addIndexListener(r);
        l.setSelectedIndex(0);
        assertEquals(1, n[0]);
        l.removeIndexListener(r);
        // r was removed, so this move must not reach it and n[0] stays 1.
        l.setSelectedIndex(1);
        assertEquals(1, n[0]);
        l.addSelectionListener(new DataChangeListener() {
            public void dataChanged(int size, int count) {
                n[1] += 10;
                l.removeSelectionListener(this);
            }
        });
        l.addSelectionListener((size, count) -> n[1]++);
        l.add("z");
        l.add("w");
        // On the first add the self-removing listener adds 10 and the other adds 1; on the second
        // add only the other fires, so 10 + 1 + 1 = 12.
        assertEquals(12, n[1]);
    }
}
