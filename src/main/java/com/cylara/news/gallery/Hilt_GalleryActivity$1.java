/*
 * Runs GalleryActivity's member injection once the activity's context becomes available.
 * Hilt_GalleryActivity registers this listener in its constructor.
 */
package com.cylara.news.gallery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_GalleryActivity$1 implements OnContextAvailableListener {
  public final Hilt_GalleryActivity activity;

  public Hilt_GalleryActivity$1(Hilt_GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The injected flag lives on the activity, so injection runs only once even if this callback
    // fires again.
    if (!activity.injected) {
      activity.injected = true;
      ((GalleryActivity_GeneratedInjector) activity.generatedComponent())
          .inject(UnsafeCasts.<GalleryActivity>unsafeCast(activity));
    }
  }
}
