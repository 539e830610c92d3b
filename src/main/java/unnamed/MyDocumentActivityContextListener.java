/*
 * Injects MyDocumentActivity when its context is available. get() supplies the component, which
 * must implement MyDocumentActivityInjector. The flag on the activity keeps injection to one run
 * per instance.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.Hilt_MyDocumentActivity;
import com.solneto.exceleditor.ui.MyDocumentActivity;

public final class MyDocumentActivityContextListener implements OnContextAvailableListener {
  public final Hilt_MyDocumentActivity activity;

  public MyDocumentActivityContextListener(Hilt_MyDocumentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // The flag is raised before the call, so re-entrant callbacks skip the injection.
      activity.injected = true;
      ((MyDocumentActivityInjector) activity.get()).injectMyDocumentActivity((MyDocumentActivity) activity);
    }
  }
}
