/*
 * PlayVideoActivityContextListener calls this with the activity to fill its dependencies.
 */
package unnamed;

import com.solneto.exceleditor.ui.PlayVideoActivity;

/**
 * Fills PlayVideoActivity's @Inject fields; the app's component implements it.
 */
public interface PlayVideoActivityInjector {
    void injectPlayVideoActivity(PlayVideoActivity activity);
}
