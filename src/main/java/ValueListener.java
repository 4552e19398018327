/**
 * Callback that receives a field's name and a Style value when that field changes.
 */
public interface ValueListener {
    void onFieldChanged(String fieldName, Style fieldValue);
}
