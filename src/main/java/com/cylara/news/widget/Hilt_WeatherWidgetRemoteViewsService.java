/*
 * Base for the widget's RemoteViewsService, which injects its fields in onCreate before the
 * superclass runs. The component manager is built lazily on first access and shared by
 * generatedComponent and onCreate.
 */
package com.cylara.news.widget;

import android.widget.RemoteViewsService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeatherWidgetRemoteViewsService extends RemoteViewsService implements GeneratedComponentManagerHolder {
	  public volatile ServiceComponentManager componentManager;
	  public final Object componentManagerLock = new Object();
	  public boolean injected = false;
	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }

	  @Override
	  public final ServiceComponentManager componentManager() {
	    // Double-checked creation: the volatile field and the lock ensure that only one manager is
	    // built even if threads race.
	    if (componentManager == null) {
	      synchronized (componentManagerLock) {
	        if (componentManager == null) {
	          componentManager = new ServiceComponentManager(this);
	        }
	      }
	    }
	    return componentManager;
	  }

	  @Override
	  public final void onCreate() {
	    if (!injected) {
	      // The flag is set before injecting, so a second onCreate on the same instance skips
	      // injection.
	      injected = true;
	      ((WeatherWidgetRemoteViewsService_GeneratedInjector) generatedComponent()).injectWeatherWidgetRemoteViewsService(UnsafeCasts.unsafeCast(this));
	    }
	    super.onCreate();
	  }
}
