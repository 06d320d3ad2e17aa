/*
 * Base for the application class that builds the app-wide Dagger component on demand and injects
 * the application's own fields once at startup. The component manager holds a supplier that builds
 * the singleton component around this application instance, and injection reaches the application
 * through that component.
 */
package com.cylara.news;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NbcNews extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs only when the manager first needs the component, so creating this field does
   * no building.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public final Object get() {
          return DaggerNbcNews_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_NbcNews.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before the superclass onCreate, so the injected fields are already set when
    // later startup code runs.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The flag is set before inject, so a repeated call returns at once and never injects a
      // second time.
      injected = true;
      ((NbcNews_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<NbcNews>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
