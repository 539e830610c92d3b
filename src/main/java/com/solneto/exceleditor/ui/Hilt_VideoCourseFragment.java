/*
 * Adds Hilt injection to a view-binding fragment. On attach it wraps the host context once, then
 * injects the VideoCourseFragment subclass through a fragment component that is built on first
 * use. The injected flag limits injection to one run, even though both onAttach overloads can
 * execute. getContext and onGetLayoutInflater return wrappers tied to this fragment, so code that
 * uses them reaches the same component. ViewModel lookups go through HiltViewModelFactories.
 */
package com.solneto.exceleditor.ui;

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

import unnamed.FragmentComponentManager;
import unnamed.FragmentGetContextFix;
import unnamed.HiltPreconditions;
import unnamed.HiltViewModelFactories;
import unnamed.Supplier;
import unnamed.VideoCourseFragmentInjector;

public abstract class Hilt_VideoCourseFragment<T extends ViewBinding>
    extends VBFragment<T> implements Supplier {
  /**
   * Built once per instance by initContextWrapper and then reused. onAttach(Activity) checks a new
   * host against the activity inside this wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix.needsFix when the wrapper is built. While it is false,
   * getContext returns null once the fragment has no base context.
   */
  public boolean disableGetContextFix;

  /**
   * Declared volatile so that the unlocked null check in get sees a fully constructed manager.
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
      // super.getContext is used here, not the overridden getContext, which would call back into
      // this method.
      disableGetContextFix = FragmentGetContextFix.needsFix(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the flag false, a detached fragment reports no context. With it true, the wrapper built
    // earlier is still returned after detach.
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
    // Set before inject runs, so the other onAttach overload skips injection when it executes
    // during the same attach.
    if (!injected) {
      injected = true;
      ((VideoCourseFragmentInjector) get())
          .inject((VideoCourseFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new wrapper instead of reusing componentContext. Views
    // inflated through it still resolve to this fragment.
    return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(
        localInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Throws if a wrapper already exists and belongs to a different activity, as when this
    // fragment instance is attached to a new host.
    HiltPreconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((VideoCourseFragmentInjector) get())
          .inject((VideoCourseFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
