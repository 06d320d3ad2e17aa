/*
 * Performs one-time field injection for GpsLocationReceiver when the first broadcast arrives,
 * looking up the component through the incoming context.
 */
package com.cylara.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_GpsLocationReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectionLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The volatile flag is re-read inside the lock so two broadcasts racing here cannot both
    // inject; it becomes true only once injection has completed without throwing.
    if (!injected) {
      synchronized (injectionLock) {
        if (!injected) {
          ((GpsLocationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectGpsLocationReceiver(
                  UnsafeCasts.<GpsLocationReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
