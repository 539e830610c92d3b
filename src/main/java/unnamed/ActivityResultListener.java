/*
 * A callback interface with a single method, so a lambda can implement it.
 */
package unnamed;

import android.content.Intent;

/**
 * Receives the result of an activity started through ResultCallbacks.
 */
public interface ActivityResultListener {
    void onResult(int resultCode, Intent data);
}
