package unnamed;

import com.solneto.exceleditor.ui.PlayVideoActivity;

/**
 * Callback that receives a PlayVideoActivity instance to act on.
 */
public interface PlayVideoListener {
    void apply(PlayVideoActivity playVideoActivity);
}
