// Value interpolator between given start and end values

public final class Tween {

  private int startValue, endValue, duration;
  private long startTime;

  /**
   * Mode is set only by the factories: 0 linear, 1 eased, 2 fling.
   */
  private int mode;
  private float velocity, deceleration;

  private Tween(int start, int end, int duration) {
    startValue = start;
    endValue = end;
    this.duration = duration;
  }

  private Tween(int start, float velocity, float deceleration) {
    startValue = start;
    this.velocity = velocity;
    this.deceleration = deceleration;
    // A fling lasts until its speed would reach zero. For example, 0.8 per ms at 0.0004 per ms²
    // gives 2000 ms.
    duration = (int) (Math.abs(velocity) / deceleration);
  }

  /** Creates a linear tween timeline */
  public static Tween createLinear(int start, int end, int duration) {
    Tween tween = new Tween(start, end, duration);
    tween.mode = 0;
    return tween;
  }

  /** Creates a quadratic ease in and out tween timeline */
  public static Tween createEased(int start, int end, int duration) {
    Tween tween = new Tween(start, end, duration);
    tween.mode = 1;
    return tween;
  }

  /** Creates a decelerating fling timeline; the deceleration used is always 0.0004 */
  public static Tween createFling(int start, float velocity, float decel) {
    Tween tween = new Tween(start, velocity, 0.0004f);
    tween.mode = 2;
    return tween;
  }

  public final void start() {
    startTime = System.currentTimeMillis();
  }

  public final boolean isFinished() {
    // This is true only once the duration has fully passed. Before start() is called, startTime is
    // 0, so it reads as finished.
    return (System.currentTimeMillis() > startTime + duration);
  }

  public final int getValue() {
    int t;
    if (mode == 1) { // ease in and out
      if (isFinished()) {
        return endValue;
      }
      float dr = duration;

      float tr = Math.min((t = (int) (System.currentTimeMillis() - startTime)), dr);
      // Scale makes the first half cover half the distance and the second half the rest. For
      // example, distance 100 over 200 ms gives scale 0.01 and 50 at t=100.
      float scale = Math.abs(endValue - startValue) / ((dr/2f)*(dr/2));

      if (startValue < endValue) {
        if (tr > dr/2)
          t = startValue + (int) (scale * (-dr/2 * dr/2 + dr * tr - tr*tr * 0.5f));
        else
          t = startValue + (int) (scale * (tr*tr * 0.5f));
      } else {
        // Going downward, time is mirrored and the curve is measured up from endValue, so the
        // value still moves from start to end.
        tr = dr - tr;
        if (tr > dr/2)
          t = endValue + (int) (scale * (-dr/2 * dr/2 + dr * tr - tr*tr * 0.5f));
        else
          t = endValue + (int) (scale * (tr*tr * 0.5f));
      }
    } else if (mode == 2) { // deceleration
      int tr = (int) Math.min(System.currentTimeMillis() - startTime, duration);
      // Distance is |v|·t − d·t²/2, with t clamped to the duration. The sign of velocity is
      // applied afterwards.
      t = (int) (Math.abs(velocity) * tr - deceleration * ((float) tr * tr * 0.5f));
      t = velocity < 0 ? -t : t;
      return t + startValue;
    } else {
      if (isFinished()) {
        return endValue;
      }
  
      float dr = duration, tr = (int) (System.currentTimeMillis() - startTime);
      t = endValue - startValue;
  
      t = (int) (startValue + (tr / dr) * t);
      // The clamp keeps the result from passing endValue when the clock moves past the duration
      // after the isFinished check.
      if (endValue < startValue) {
        t = Math.max(endValue, t);
      } else {
        t = Math.min(endValue, t);
      }
    }
    return t;
  }
}
