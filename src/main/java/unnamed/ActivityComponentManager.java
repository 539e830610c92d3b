/*
 * Holds the activity so its component is looked up only when asked for.
 */
package unnamed;

import android.app.Activity;

/**
 * Gives an activity's Hilt_* base its component: the one the application made and supplies.
 */
public final class ActivityComponentManager {
  private final Activity activity;

  public ActivityComponentManager(Activity activity) {
    this.activity = activity;
  }

  /**
   * The application must implement Supplier or this cast fails; every call asks it again.
   */
  public Object generatedComponent() {
    return ((Supplier<?>) activity.getApplication()).get();
  }
}
