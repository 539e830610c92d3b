/*
 * Base for a view-binding fragment that wraps its context around itself, injects on first attach
 * and builds one fragment component manager lazily through get(). Both onAttach overloads create
 * the wrapper first and then inject once; getContext and the layout inflater then hand out wrapped
 * contexts.
 */
package com.solneto.exceleditor.ui;

public abstract class Hilt_MineFragment<T extends androidx.viewbinding.ViewBinding> extends com.solneto.xbqsdk.component.activity.VBFragment<T> implements unnamed.Supplier {
  /**
   * Built once by ensureContextWrapper from the host context; getContext returns this field in
   * place of the raw context.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Takes the needsFix result; when true, getContext goes on returning the wrapper after
   * super.getContext() has turned null.
   */
  public boolean disableGetContextFix;

  public volatile unnamed.FragmentComponentManager componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  public boolean injected = false;

  @java.lang.Override
  public final java.lang.Object get() {
    // Lazily creates the component manager exactly once.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new unnamed.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = unnamed.FragmentGetContextFix.needsFix(super.getContext());
    }
  }

  @java.lang.Override
  public final android.content.Context getContext() {
    // Before attach the flag is still false, so this returns null instead of building a wrapper
    // around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @java.lang.Override
  @androidx.annotation.CallSuper
  public final void onAttach(android.content.Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is set before the entry point is used, so repeated attaches inject only once.
    if (!injected) {
      injected = true;
      // The cast of this to MineFragment fails with a ClassCastException if the concrete subclass
      // is of another type.
      unnamed.MineFragmentEntryPoint entryPoint = (unnamed.MineFragmentEntryPoint) get();
      MineFragment fragment = (MineFragment) this;
      entryPoint.injectMineFragment(fragment);
    }
  }

  @java.lang.Override
  public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned with a new wrapper, so the views it inflates see a context wrapped
    // around this fragment.
    return inflater.cloneInContext(new dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  // Same implementation as the other onAttach overload.
  @androidx.annotation.CallSuper
  @java.lang.Override
  @androidx.annotation.MainThread
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity behind it must be the one passed in; attaching to a
    // different activity fails this check.
    unnamed.HiltPreconditions.checkState(componentContext == null || unnamed.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      unnamed.MineFragmentEntryPoint entryPoint = (unnamed.MineFragmentEntryPoint) get();
      MineFragment fragment = (MineFragment) this;
      entryPoint.injectMineFragment(fragment);
    }
  }

  @java.lang.Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return unnamed.HiltViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }
}
