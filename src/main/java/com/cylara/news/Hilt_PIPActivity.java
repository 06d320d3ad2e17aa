/*
 * Base for an AppCompat activity that joins Hilt. The constructor registers a listener that
 * injects fields when the context becomes available, the activity component manager is created
 * lazily under a lock, and view models go through Hilt's factory. After the superclass onCreate,
 * the saved-state holder is fetched from the manager and, if it is invalid, given the default
 * view-model creation extras. onDestroy clears that holder.
 */
package com.cylara.news;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PIPActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_PIPActivity() {
    super();
    // The listener is registered in the constructor so that it is in place before any context
    // becomes available.
    addOnContextAvailableListener(new Hilt_PIPActivity$1(this));
  }

  /**
   * Get the manager for the activity's Hilt Component Hierarchy.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: one manager is created even if several threads
    // ask at once.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are supplied only when the holder reports that it is invalid, so a holder that is
    // already valid keeps its own.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * The listener reads and sets this flag from outside the class, which is why it is public.
   */
  public boolean injected = false;
}
