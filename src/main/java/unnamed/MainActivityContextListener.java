/*
 * Fills a MainActivity's injected fields once its context is available, through the
 * MainActivityInjector that the activity's get() returns.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.Hilt_MainActivity;
import com.solneto.exceleditor.MainActivity;

public final class MainActivityContextListener implements OnContextAvailableListener {
  public final Hilt_MainActivity activity;

  public MainActivityContextListener(Hilt_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // Setting the flag first means a second context callback does nothing; the casts fail if the
      // types differ.
      activity.injected = true;
      ((MainActivityInjector) activity.get()).injectMainActivity((MainActivity) activity);
    }
  }
}
