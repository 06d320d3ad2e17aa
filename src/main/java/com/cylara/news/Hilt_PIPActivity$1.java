package com.cylara.news;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Listener that injects its activity once when the context becomes available.
 */
class Hilt_PIPActivity$1 implements OnContextAvailableListener {
  public final Hilt_PIPActivity hostActivity;

  public Hilt_PIPActivity$1(Hilt_PIPActivity activity) {
    this.hostActivity = activity;
  }

  @Override
  public final void a(ComponentActivity activity) {
    Hilt_PIPActivity hostActivity = this.hostActivity;
    // The flag is set before the component is fetched, so this step runs once even if fetching
    // throws.
    if (!hostActivity.injected) {
      hostActivity.injected = true;
      PIPActivity_GeneratedInjector injector = (PIPActivity_GeneratedInjector) hostActivity.generatedComponent();
      PIPActivity pipActivity = (PIPActivity) UnsafeCasts.unsafeCast(hostActivity);
    }
  }
}
