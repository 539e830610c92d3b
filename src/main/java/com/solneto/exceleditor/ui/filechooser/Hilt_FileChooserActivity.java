/*
 * Adds Hilt injection to a view-binding activity. The constructor registers
 * FileChooserActivityContextListener, and get builds the activity component once under
 * componentLock. ViewModels requested through the default factory go via
 * HiltViewModelFactories.getActivityFactory.
 */
package com.solneto.exceleditor.ui.filechooser;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solneto.xbqsdk.component.activity.VBActivity;

import unnamed.ActivityComponentManager;
import unnamed.FileChooserActivityContextListener;
import unnamed.HiltViewModelFactories;
import unnamed.Supplier;

public abstract class Hilt_FileChooserActivity<T extends ViewBinding> extends VBActivity<T>
    implements Supplier {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_FileChooserActivity() {
    super();
    // Registered in the constructor so the listener is present before ComponentActivity reports an
    // available context, which happens ahead of onCreate.
    addOnContextAvailableListener(new FileChooserActivityContextListener(this));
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
    // After the first call, the component comes from the existing manager without taking the lock.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
