import java.util.Vector;

/**
 * A growable list of items, turned into an array for the choices built from it.
 */
public class ItemList {
    private Vector items = new Vector();

    public void add(Object item) {
        items.addElement(item);
    }

    public int size() {
        return items.size();
    }

    public Object[] toArray() {
        Object[] all = new Object[items.size()];
        items.copyInto(all);
        return all;
    }
}
