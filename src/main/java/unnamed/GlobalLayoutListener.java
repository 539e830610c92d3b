/*
 * Reacts to global layout passes but runs onLayoutChanged only for the first one, because once
 * pending is set every later pass returns at once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public View view;
    public boolean pending;

    @Override
    public void onGlobalLayout() {
        if (!this.pending) {
            this.pending = true;
            onLayoutChanged();
        }
    }

    public final void onLayoutChanged() {
        throw null;
    }
}
