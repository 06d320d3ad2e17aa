/*
 * Context-available callback that injects the HomeActivity once, through the activity's generated
 * component, as soon as its context exists.
 */
package com.cylara.news;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_HomeActivity$1 implements OnContextAvailableListener {
  public final Hilt_HomeActivity activity;

  public Hilt_HomeActivity$1(Hilt_HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_HomeActivity activity = this.activity;
    // Checks and sets the activity's own flag before injecting, so a second callback does nothing,
    // even if the first injection threw.
    if (!activity.injected) {
      activity.injected = true;
      ((HomeActivity_GeneratedInjector) activity.generatedComponent()).inject(UnsafeCasts.<HomeActivity>unsafeCast(activity));
    }
  }
}
