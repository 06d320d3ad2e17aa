/*
 * Base broadcast receiver that injects its fields the first time onReceive runs, using the
 * receiving context to reach the application's component.
 */
package com.cylara.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_OneTrustReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;
  
  public final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The volatile flag and the lock make concurrent first calls inject once. The flag is set only
    // after inject returns, so an inject that throws is tried again on the next broadcast.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((OneTrustReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(UnsafeCasts.<OneTrustReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
