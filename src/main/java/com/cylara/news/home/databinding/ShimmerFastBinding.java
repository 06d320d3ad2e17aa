/*
 * Holds an NbcShimmerView root that also fills firstShimmer; instances come only from the public
 * constructor.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.ui.view.NbcShimmerView;

public final class ShimmerFastBinding implements ViewBinding {
  @NonNull
  public final NbcShimmerView rootView;

  @NonNull
  public final NbcShimmerView firstShimmer;

  /**
   * Stores both views as passed, with no lookup or cast; getRoot returns rootView.
   */
  public ShimmerFastBinding(@NonNull final NbcShimmerView rootView,
      @NonNull final NbcShimmerView firstShimmer) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
