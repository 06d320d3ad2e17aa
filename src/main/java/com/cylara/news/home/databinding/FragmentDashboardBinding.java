package com.cylara.news.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields are ComposeView references; the root may also serve as the first compose host.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView firstCompose;

  public FragmentDashboardBinding(@NonNull final ComposeView rootView,
      @NonNull final ComposeView firstCompose) {
    this.rootView = rootView;
    this.firstCompose = firstCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
