/*
 * Single entry through which TemplatesFragment receives its injected dependencies.
 */
package unnamed;

import com.solneto.exceleditor.ui.TemplatesFragment;

/**
 * Fills TemplatesFragment's @Inject fields; the app's component implements it.
 */
public interface TemplatesFragmentEntryPoint {
  void inject(TemplatesFragment fragment);
}
