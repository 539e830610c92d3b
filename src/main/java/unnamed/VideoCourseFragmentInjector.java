/*
 * Single entry through which VideoCourseFragment gets its dependencies filled.
 */
package unnamed;

import com.solneto.exceleditor.ui.VideoCourseFragment;

/**
 * Fills VideoCourseFragment's @Inject fields; the app's component implements it.
 */
public interface VideoCourseFragmentInjector {
  void inject(VideoCourseFragment fragment);
}
