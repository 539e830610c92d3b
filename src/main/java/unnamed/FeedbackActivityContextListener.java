/*
 * A context-available listener held by Hilt_FeedbackActivity. When the context arrives, it takes
 * the component from the activity's get(), casts it to FeedbackActivityInjector and hands it the
 * activity, cast down to FeedbackActivity. Both casts fail with ClassCastException if the types
 * differ.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solneto.exceleditor.ui.FeedbackActivity;
import com.solneto.exceleditor.ui.Hilt_FeedbackActivity;

public final class FeedbackActivityContextListener implements OnContextAvailableListener {
	public final Hilt_FeedbackActivity activity;

	public FeedbackActivityContextListener(Hilt_FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// The flag is set before injecting, so later callbacks never inject a second time.
		if (!activity.injected) {
			activity.injected = true;
			((FeedbackActivityInjector) activity.get()).injectFeedbackActivity((FeedbackActivity) activity);
		}
	}
}
