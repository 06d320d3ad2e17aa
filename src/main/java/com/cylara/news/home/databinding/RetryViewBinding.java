/*
 * Holds a LinearLayout root and a retry TextView handed in by the caller; getRoot returns the
 * root.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView retryText;

  /**
   * No lookup or casting happens here; the views are stored exactly as given.
   */
  public RetryViewBinding(@NonNull final LinearLayout rootView, @NonNull final TextView retryText,
      @NonNull final LinearLayout root) {
    this.rootView = rootView;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
