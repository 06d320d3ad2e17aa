/*
 * Gives typed access to the watch screen under a FrameLayout root: a content FrameLayout, a
 * ComposeView, a RetryView and an included loading layout. Both inflate overloads end in bind,
 * which checks the four ids in order and throws on the first one missing. The loading include is
 * wrapped through LayoutLoadingBinding.bind, so its progress bar is reached as loading.indicator.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylara.news.splash.RetryView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.fragment_watch: the watch tab content (a compose view with the live player and the channel guide), the error view and the loading indicator.
 */
public final class FragmentWatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RetryView errorView;

  /**
   * A nested binding of the included layout rather than a plain View.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  private FragmentWatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull ComposeView composeView,
      @NonNull RetryView errorView,
      @NonNull LayoutLoadingBinding loading) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.composeView = composeView;
    this.errorView = errorView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, which the throw below
    // reports.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.errorView;
      RetryView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // LayoutLoadingBinding.bind treats loadingView as its own root: it casts it to FrameLayout
      // and needs an indicator child, so a broken include throws from there with that id.
      LayoutLoadingBinding loading = LayoutLoadingBinding.bind(loadingView);

      // Casting to FrameLayout throws ClassCastException if the layout root has another type.
      return new FragmentWatchBinding((FrameLayout) rootView, contentLayout, composeView, errorView, loading);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
