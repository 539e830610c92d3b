/*
 * Adds Hilt injection to a view-binding fragment. When first attached it wraps the host context,
 * then injects the FileByExtensionListFragment subclass through a lazily created fragment
 * component, guarded by the injected flag so it happens once. The wrappers returned by getContext
 * and onGetLayoutInflater point back to this fragment, so lookups through them use the same
 * component. The default ViewModel factory is routed through HiltViewModelFactories.
 */
package com.solneto.exceleditor.ui.filechooser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import unnamed.FileByExtensionListFragmentInjector;
import unnamed.FragmentComponentManager;
import unnamed.FragmentGetContextFix;
import unnamed.HiltPreconditions;
import unnamed.HiltViewModelFactories;
import unnamed.Supplier;

public abstract class Hilt_FileByExtensionListFragment<T extends ViewBinding>
    extends VBFragment<T> implements Supplier {
  /**
   * Created on the first initContextWrapper call and reused afterwards. onAttach(Activity) reads
   * it to detect a change of host.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix.needsFix. While it is false, getContext reports null after
   * the base context is cleared.
   */
  public boolean disableGetContextFix;

  /**
   * Declared volatile because get reads it without the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  // Creates the component manager lazily with double-checked locking.
  @Override
  public final Object get() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext =
          new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Calls super.getContext so the overridden getContext is not re-entered.
      disableGetContextFix = FragmentGetContextFix.needsFix(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the base context is gone but the flag is true, the wrapper built earlier is still
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // Both onAttach overloads reach this point, and the flag lets only the first one inject.
      injected = true;
      // The cast throws ClassCastException if the component does not implement this injector.
      FileByExtensionListFragmentInjector injector = (FileByExtensionListFragmentInjector) get();
      FileByExtensionListFragment fragment = (FileByExtensionListFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a new wrapper around the inflater that resolves to this fragment.
    return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(
        localInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Throws when an existing wrapper belongs to a different activity than the one now attaching.
    HiltPreconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      FileByExtensionListFragmentInjector injector = (FileByExtensionListFragmentInjector) get();
      FileByExtensionListFragment fragment = (FileByExtensionListFragment) this;
      injector.inject(fragment);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // HiltViewModelFactories receives the superclass factory and decides which factory is
    // returned.
    return HiltViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
