/**
 * Callback that receives a new width and height through onSizeChanged.
 */
public interface ResizeListener  {
  void onSizeChanged(int width, int height);
}
