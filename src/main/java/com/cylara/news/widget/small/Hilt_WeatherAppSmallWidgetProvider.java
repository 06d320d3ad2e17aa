/*
 * Injects the small weather widget receiver's dependencies once, on its first broadcast, and then
 * passes every broadcast to the inherited widget handling.
 */
package com.cylara.news.widget.small;

import android.content.Context;
import android.content.Intent;

import com.cylara.news.widget.WeatherAppWidgetProvider;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeatherAppSmallWidgetProvider extends WeatherAppWidgetProvider {
  /**
   * Volatile so that the unlocked check sees a write made by another thread.
   */
  public volatile boolean injected = false;
  public final Object injectLock = new Object();

  @Override
  public final void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        // Checked again under the lock so that a thread that waited does not inject a second time.
        if (!injected) {
          ((WeatherAppSmallWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((WeatherAppSmallWidgetProvider) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Injection has to happen before the inherited handling runs.
    inject(context);
    super.onReceive(context, intent);
  }
}
