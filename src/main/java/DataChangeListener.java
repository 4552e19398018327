/**
 * Told of items added to a list: the size after adding and the number added.
 */
public interface DataChangeListener {
    void dataChanged(int size, int count);
}
