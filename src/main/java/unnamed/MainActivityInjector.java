package unnamed;

import com.solneto.exceleditor.MainActivity;

/**
 * Fills MainActivity's @Inject fields; the app's component implements it.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
