/*
 * Builds view model factories for Hilt screens. The screen itself is cast to Supplier, and its
 * get() must return an AppComponent, which wraps the given delegate. Unlike
 * FragmentComponentManager, the fragment version casts the fragment itself and not its
 * application.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The view model factory of a Hilt_* screen: the app's view models are built by the component
 * with their constructor arguments, any other one by the screen's default factory.
 */
public final class HiltViewModelFactories {
  private HiltViewModelFactories() {}

  public static ViewModelProvider.Factory getActivityFactory(
      ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
    // Throws ClassCastException if the activity does not supply an AppComponent.
    return ((AppComponent) ((Supplier<?>) activity).get()).viewModelFactory(delegateFactory);
  }

  public static ViewModelProvider.Factory getFragmentFactory(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return ((AppComponent) ((Supplier<?>) fragment).get()).viewModelFactory(delegateFactory);
  }
}
