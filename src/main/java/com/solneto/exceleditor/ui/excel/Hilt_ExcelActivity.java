/*
 * Adds Hilt injection to a view-binding activity. The constructor registers
 * ExcelActivityContextListener, and get builds the activity component on first use under
 * componentLock. ViewModel lookups through the default factory are routed via
 * HiltViewModelFactories.getActivityFactory.
 */
package com.solneto.exceleditor.ui.excel;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import unnamed.ExcelActivityContextListener;
import unnamed.HiltViewModelFactories;
import unnamed.Supplier;

public abstract class Hilt_ExcelActivity<T extends ViewBinding> extends VBActivity<T>
    implements Supplier {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ExcelActivity() {
    super();
    // Registering in the constructor puts the listener in place before ComponentActivity announces
    // that a context is available, which happens ahead of onCreate.
    addOnContextAvailableListener(new ExcelActivityContextListener(this));
  }

  // Creates the component manager lazily with double-checked locking.
  @Override
  public final Object get() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // Only the first call creates the manager, and every call reads the component from that single
    // instance.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
