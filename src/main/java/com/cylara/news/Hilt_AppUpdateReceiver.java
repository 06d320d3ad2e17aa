/*
 * Injects an AppUpdateReceiver's fields on the first broadcast it handles, using the component
 * found from the broadcast's context.
 */
package com.cylara.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_AppUpdateReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectionLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Volatile flag checked outside and inside the lock so simultaneous broadcasts inject only
    // once; it is set after injection returns, so a failed injection is tried again on the next
    // broadcast.
    if (!injected) {
      synchronized (injectionLock) {
        if (!injected) {
          ((AppUpdateReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectAppUpdateReceiver(
                  UnsafeCasts.<AppUpdateReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
