/*
 * Base for BootUpReceiver that fills its fields once, on the first onReceive, from the broadcast
 * receiver component for the given context.
 */
package com.cylara.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_BootUpReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectionLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Double-checked under injectionLock: a set flag skips locking, and the flag flips only after
    // a successful injection, leaving a failed one to be retried.
    if (!injected) {
      synchronized (injectionLock) {
        if (!injected) {
          ((BootUpReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectBootUpReceiver(
                  UnsafeCasts.<BootUpReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
