/*
 * Binds an existing LinearLayout that must contain a child with id contentView, stored as a plain
 * View alongside the root.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class ShimmerLatestVideosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View contentView;

  /**
   * Stores both views as given, with no checks.
   */
  public ShimmerLatestVideosBinding(@NonNull final LinearLayout rootView,
      @NonNull final View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Fails with a NullPointerException naming contentView if the child is missing. The cast
   * requires a LinearLayout root.
   */
  @NonNull
  public static ShimmerLatestVideosBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the throw after the block can name contentView by resource name.
      id = R.id.contentView;
      final View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The cast runs only after contentView is found, so a missing child is reported before a
      // wrong root type.
      return new ShimmerLatestVideosBinding((LinearLayout) rootView, contentView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
