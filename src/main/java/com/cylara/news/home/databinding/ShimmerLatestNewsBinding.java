/*
 * Binds an existing LinearLayout whose titleText child is required; ShimmerHomeBinding calls bind
 * to check its optional latest-news section.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class ShimmerLatestNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view with id titleText satisfies the lookup.
   */
  @NonNull
  public final View titleView;

  public ShimmerLatestNewsBinding(@NonNull final LinearLayout rootView,
      @NonNull final View titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLatestNewsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so a break leaves it naming titleText for the exception.
      id = R.id.titleText;
      final View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // ClassCastException if the root is not a LinearLayout, thrown only after titleText was
      // found.
      return new ShimmerLatestNewsBinding((LinearLayout) rootView, titleView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
