import java.util.Vector;

/**
 * Listeners of one kind, each fire method calling the matching interface. Every fire works on a
 * copy, so a listener may remove itself while being called.
 */
public class ListenerList {
    private Vector listeners = new Vector();

    public void add(Object listener) {
        listeners.addElement(listener);
    }

    public void remove(Object listener) {
        listeners.removeElement(listener);
    }

    private Object[] copy() {
        Object[] all = new Object[listeners.size()];
        listeners.copyInto(all);
        return all;
    }

    public void fire(String name, Style value) {
        Object[] all = copy();
        for (int i = 0; i < all.length; i++) {
            ((ValueListener) all[i]).onFieldChanged(name, value);
        }
    }

    public void fireActionEvent(HelpScreen e) {
        Object[] all = copy();
        for (int i = 0; i < all.length; i++) {
            ((CommandListener2) all[i]).actionPerformed(e);
        }
    }

    public void fireAdded(int size, int count) {
        Object[] all = copy();
        for (int i = 0; i < all.length; i++) {
            ((DataChangeListener) all[i]).dataChanged(size, count);
        }
    }

    public void fireChanged(int oldValue, int newValue) {
        Object[] all = copy();
        for (int i = 0; i < all.length; i++) {
            ((ResizeListener) all[i]).onSizeChanged(oldValue, newValue);
        }
    }
}
