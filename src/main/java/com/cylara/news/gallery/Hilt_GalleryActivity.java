/*
 * Base class that connects GalleryActivity to its dependency component. The constructor registers
 * a context listener that performs injection. componentManager() lazily creates the
 * ActivityComponentManager that both the listener and generatedComponent() go through. onCreate
 * binds the SavedStateHandleHolder that ViewModel creation relies on, and onDestroy releases it.
 */
package com.cylara.news.gallery;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cylara.news.NbcActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GalleryActivity extends NbcActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards the one-time creation of componentManager. That field is volatile, so a thread that
   * sees it non-null also sees a fully built manager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_GalleryActivity() {
    super();
    addOnContextAvailableListener(new Hilt_GalleryActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
    this.savedStateHandleHolder = holder;
    // An invalid holder is filled with the activity's default ViewModel creation extras.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory instead of replacing it, handing the superclass factory to
    // DefaultViewModelFactories.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Only onCreate assigns the holder, so it is still null if onCreate never reached that point.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
