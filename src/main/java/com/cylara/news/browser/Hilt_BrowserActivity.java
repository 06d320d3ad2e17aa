/*
 * Hilt base class for BrowserActivity. Its constructor registers a listener that injects fields
 * when a context first becomes available. The component manager is created lazily under a lock and
 * backs both injection and the default view-model factory. onCreate takes the saved-state holder
 * from that manager, and onDestroy clears it.
 */
package com.cylara.news.browser;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cylara.news.NbcActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BrowserActivity extends NbcActivity implements GeneratedComponentManagerHolder {

  /**
   * Declared volatile so the unlocked null check in componentManager() never sees a half-built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_BrowserActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection happens once a context becomes available
    addOnContextAvailableListener(new Hilt_BrowserActivity$1(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ActivityComponentManager manager = componentManager();
    savedStateHandleHolder = manager.getSavedStateHandleHolder();
    // Only an invalid holder receives the default view-model creation extras; a valid holder keeps
    // the extras it already has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The field is still null if onCreate never ran, and the check avoids a NullPointerException
    // in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
