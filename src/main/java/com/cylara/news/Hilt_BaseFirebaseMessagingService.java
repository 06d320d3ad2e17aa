/*
 * Gives the messaging service a lazily created service component and injects the service in
 * onCreate before the parent's onCreate runs.
 */
package com.cylara.news;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile ServiceComponentManager serviceComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (serviceComponentManager == null) {
      synchronized (componentLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = new ServiceComponentManager(this);
        }
      }
    }
    return serviceComponentManager;
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      // The flag is raised before injecting, so if injection throws it is not attempted again;
      // onCreate is final, so subclasses cannot skip this step.
      injected = true;
      ((BaseFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectBaseFirebaseMessagingService(UnsafeCasts.<BaseFirebaseMessagingService>unsafeCast(this));
    }
    // Runs after injection, so fields are already set when the parent's setup proceeds.
    super.onCreate();
  }
}
