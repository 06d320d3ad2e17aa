/*
 * Listener that injects the host activity's fields once its context becomes available. The host's
 * public injected flag is checked and set here, so injection happens only on the first callback
 * for that activity instance.
 */
package com.cylara.news;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_VerticalVideoPlayerActivity$1 implements OnContextAvailableListener {
  public final Hilt_VerticalVideoPlayerActivity hostActivity;

  public Hilt_VerticalVideoPlayerActivity$1(Hilt_VerticalVideoPlayerActivity activity) {
    this.hostActivity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_VerticalVideoPlayerActivity hostActivity = this.hostActivity;
    if (!hostActivity.injected) {
      // The flag is set before the inject call, so any later callback is skipped even if this
      // inject throws.
      hostActivity.injected = true;
      ((VerticalVideoPlayerActivity_GeneratedInjector) hostActivity.generatedComponent()).inject(UnsafeCasts.<VerticalVideoPlayerActivity>unsafeCast(hostActivity));
    }
  }
}
