/*
 * Context listener that runs BrowserActivity's field injection at most once. The injected flag on
 * the outer activity turns later context callbacks into no-ops, and the cast assumes the outer
 * object really is a BrowserActivity.
 */
package com.cylara.news.browser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_BrowserActivity$1 implements OnContextAvailableListener {
  public Hilt_BrowserActivity$1(Hilt_BrowserActivity outer) {
    this.outer = outer;
  }

  public final Hilt_BrowserActivity outer;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_BrowserActivity outer = this.outer;
    if (!outer.injected) {
      outer.injected = true;
      ((BrowserActivity_GeneratedInjector) outer.generatedComponent()).inject(UnsafeCasts.<BrowserActivity>unsafeCast(outer));
    }
  }
}
