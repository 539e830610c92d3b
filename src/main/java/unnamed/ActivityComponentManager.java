package unnamed;

import android.app.Activity;

/**
 * Gives an activity's Hilt_* base its component: the one the application made (the application
 * is a Supplier of it, as Hilt's application is a GeneratedComponentManager).
 */
public final class ActivityComponentManager {
  private final Activity activity;

  public ActivityComponentManager(Activity activity) {
    this.activity = activity;
  }

  public Object generatedComponent() {
    return ((Supplier<?>) activity.getApplication()).get();
  }
}
