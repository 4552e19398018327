import java.util.Vector;

/**
 * Vector-backed list with a selected index and two listener lists: selection listeners hear about
 * added items, and index listeners hear about changes to the selected index.
 */
public class ObservableList {
    private Vector items;
    private ListenerList selectionListeners = new ListenerList();
    private ListenerList indexListeners     = new ListenerList();
    private int selectedIndex = 0;

    /**
     * Out-of-range indexes return null instead of throwing; with 3 items, get(3) and get(-1) both
     * return null.
     */
    public Object get(int index) {
        if (index < this.size() && index >= 0) {
            return this.items.elementAt(index);
        }
        return null;
    }

    public int size() { return this.items.size(); }

    public int getSelectedIndex() { return selectedIndex; }

    /**
     * Not checked against the list size; listeners fire with the old and new index even when the
     * value is unchanged.
     */
    public void setSelectedIndex(int newIndex) {
        int oldIndex = this.selectedIndex;
        this.selectedIndex = newIndex;
        indexListeners.fireChanged(oldIndex, this.selectedIndex);
    }

    public void addSelectionListener(DataChangeListener listener) {
        selectionListeners.add(listener);
    }

    public void removeSelectionListener(DataChangeListener listener) {
        selectionListeners.remove(listener);
    }

    public void addIndexListener(ResizeListener listener) {
        indexListeners.add(listener);
    }

    public void removeIndexListener(ResizeListener listener) {
        indexListeners.remove(listener);
    }

    /**
     * Listeners receive the size after the append and a count of 1, so the first add to an empty
     * list fires (1, 1).
     */
    public void add(Object object) {
        this.items.addElement(object);
        selectionListeners.fireAdded(this.items.size(), 1);
    }

    public ObservableList() {
        this.items = new Vector();
    }

    /**
     * The given Vector is used as the backing store itself, so changes made through either
     * reference show in both.
     */
    public ObservableList(Vector vector) {
        this.items = vector;
    }
}
