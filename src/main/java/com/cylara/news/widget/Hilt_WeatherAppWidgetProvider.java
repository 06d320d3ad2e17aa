/*
 * Base for the widget provider that injects its fields on the first broadcast. onReceive runs
 * inject before AppWidgetProvider's own dispatch, and inject uses double-checked locking on a
 * volatile flag, so injection happens once per instance.
 */
package com.cylara.news.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeatherAppWidgetProvider extends AppWidgetProvider {
	  public volatile boolean injected = false;
	  public final Object componentLock = new Object();

	  public void inject(Context context) {
	    if (!injected) {
	      synchronized (componentLock) {
	        if (!injected) {
	          ((WeatherAppWidgetProvider_GeneratedInjector)BroadcastReceiverComponentManager.generatedComponent(context))
	              .injectWeatherAppWidgetProvider(UnsafeCasts.unsafeCast(this));
	          // Set only after the injector returns, so an injection that throws is retried on the
	          // next broadcast.
	          injected = true;
	        }
	      }
	    }
	  }

	  @Override
	  public void onReceive(Context context, Intent intent) {
	    inject(context);
	    super.onReceive(context, intent);
	  }
}
