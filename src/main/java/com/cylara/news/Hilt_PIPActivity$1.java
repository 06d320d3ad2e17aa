/*
 * Listener that injects the host activity's fields once a context becomes available. It reads and
 * sets the host's public injected flag, so each activity instance is injected only once.
 */
package com.cylara.news;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_PIPActivity$1 implements OnContextAvailableListener {
  public final Hilt_PIPActivity hostActivity;

  public Hilt_PIPActivity$1(Hilt_PIPActivity activity) {
    this.hostActivity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_PIPActivity hostActivity = this.hostActivity;
    if (!hostActivity.injected) {
      // The flag is set before inject, so a later context callback does nothing even if this
      // inject throws.
      hostActivity.injected = true;
      ((PIPActivity_GeneratedInjector) hostActivity.generatedComponent()).inject(UnsafeCasts.<PIPActivity>unsafeCast(hostActivity));
    }
  }
}
