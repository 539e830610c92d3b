/*
 * Injects FileChooserActivity once its context is available. The component comes from the
 * activity's get() and must implement FileChooserActivityInjector, and the instance must really be
 * a FileChooserActivity. The injected flag lives on the activity and is shared with nothing else.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.filechooser.Hilt_FileChooserActivity;
import com.solneto.exceleditor.ui.filechooser.FileChooserActivity;

public final class FileChooserActivityContextListener implements OnContextAvailableListener {
  public final Hilt_FileChooserActivity activity;

  public FileChooserActivityContextListener(Hilt_FileChooserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // Marked first, so any later context callback leaves the fields as they are.
      activity.injected = true;
      ((FileChooserActivityInjector) activity.get()).injectFileChooserActivity((FileChooserActivity) activity);
    }
  }
}
