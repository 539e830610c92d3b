/*
 * Runs member injection for ExcelActivity when its context becomes available during creation. It
 * reads the component through the activity's get() and casts it to ExcelActivityInjector, so the
 * component must implement that interface.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.excel.Hilt_ExcelActivity;
import com.solneto.exceleditor.ui.excel.ExcelActivity;

public final class ExcelActivityContextListener implements OnContextAvailableListener {
  public final Hilt_ExcelActivity activity;

  public ExcelActivityContextListener(Hilt_ExcelActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Injects once, on the first context.
    if (!activity.injected) {
      // The flag is set before the call, so a repeat callback during injection skips it.
      activity.injected = true;
      ((ExcelActivityInjector) activity.get()).injectExcelActivity((ExcelActivity) activity);
    }
  }
}
