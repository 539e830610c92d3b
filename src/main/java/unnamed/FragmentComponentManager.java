/*
 * Resolves components for fragments and unwraps contexts. The component comes from the host
 * activity's application, not from the fragment or activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Gives a fragment's Hilt_* base its component: the one its host's application made.
 */
public final class FragmentComponentManager {
  private final Fragment fragment;

  public FragmentComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  public Object generatedComponent() {
    // requireActivity() throws IllegalStateException while the fragment is detached. The
    // application must implement Supplier, or the cast fails.
    return ((Supplier<?>) fragment.requireActivity().getApplication()).get();
  }

  /** Unwraps context wrappers down to the activity (or the innermost context). */
  public static Context findActivity(Context context) {
    // Stops at the first Activity or at a context that is no wrapper. An Application wraps a
    // non-wrapper base, so its base context comes back.
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context;
  }
}
