/*
 * Records the most recently created activity in a single static slot and exposes it through
 * lastActivity(). It sees nothing unless it is registered as the application's lifecycle
 * callbacks. Only creation is tracked, and every other callback is empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the last created activity for the crash handler, which closes it after a crash.
 */
public final class CrashActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The reference is weak so a finished activity can still be collected. It starts empty, so
     * lastActivity() returns null until an activity is created.
     */
    private static WeakReference<Activity> last = new WeakReference<>(null);

    public static Activity lastActivity() {
        return last.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Returning to an older activity does not update this slot. Only a newly created one does.
        last = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
