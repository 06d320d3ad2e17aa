/*
 * Listener that injects the host activity's fields when a context becomes available. It checks and
 * sets the host's injected flag, so each activity instance is injected at most once.
 */
package com.cylara.news;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_SunsetActivity$1 implements OnContextAvailableListener {
  public final Hilt_SunsetActivity hostActivity;

  public Hilt_SunsetActivity$1(Hilt_SunsetActivity activity) {
    this.hostActivity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_SunsetActivity hostActivity = this.hostActivity;
    if (!hostActivity.injected) {
      // Setting the flag first means that even a failed inject is not repeated by a later
      // callback.
      hostActivity.injected = true;
      ((SunsetActivity_GeneratedInjector) hostActivity.generatedComponent()).inject((SunsetActivity) UnsafeCasts.unsafeCast(hostActivity));
    }
  }
}
