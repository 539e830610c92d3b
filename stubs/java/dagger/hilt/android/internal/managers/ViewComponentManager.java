// Stand-in for hilt-android's ViewComponentManager: the hand-written Hilt_*Fragment bases call the
// FragmentContextWrapper constructors, which hilt-android declares package-private.
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class ViewComponentManager {
  private ViewComponentManager() {}

  public static final class FragmentContextWrapper extends ContextWrapper {
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;
    private final LifecycleEventObserver observer = (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        baseInflater = null;
        inflater = null;
      }
    };

    /**
     * Public here, and the fragment is not kept, where hilt-android's wrapper holds it and returns
     * it from getFragment.
     */
    public FragmentContextWrapper(Context base, Fragment fragment) {
      super(base);
      fragment.getLifecycle().addObserver(observer);
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
      this(baseInflater.getContext(), fragment);
      this.baseInflater = baseInflater;
    }

    @Override
    public Object getSystemService(String name) {
      if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
        return getBaseContext().getSystemService(name);
      }
      if (inflater == null) {
        if (baseInflater == null) {
          baseInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        inflater = baseInflater.cloneInContext(this);
      }
      return inflater;
    }
  }
}
