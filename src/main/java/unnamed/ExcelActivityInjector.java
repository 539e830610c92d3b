package unnamed;

import com.solneto.exceleditor.ui.excel.ExcelActivity;

/**
 * Fills ExcelActivity's @Inject fields; the app's component implements it.
 */
public interface ExcelActivityInjector {
  void injectExcelActivity(ExcelActivity activity);
}
