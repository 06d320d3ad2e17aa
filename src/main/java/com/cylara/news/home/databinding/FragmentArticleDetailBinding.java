/*
 * Binds the article page layout, whose root is a SwipeRefreshLayout exposed both through getRoot
 * and as the public swipeRefresh field, above a FrameLayout video container and a custom web view.
 * inflate builds the tree and hands the root to bind. bind finds the two children, then casts the
 * root, and the private constructor stores the root twice.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.NbcWebView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * One article page: under pull-to-refresh, the featured video container over the article's web
 * view.
 */
public final class FragmentArticleDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the same object as rootView, so refresh changes made through this field act on the
   * root returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout featuredVideoContainer;

  @NonNull
  public final NbcWebView webView;

  private FragmentArticleDetailBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final SwipeRefreshLayout swipeRefresh,
      @NonNull final FrameLayout featuredVideoContainer, @NonNull final NbcWebView webView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.featuredVideoContainer = featuredVideoContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the SwipeRefreshLayout root as the returned view, so bind can cast it.
    final View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name of the first required view that is missing.
   */
  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.featured_video_container;
      final FrameLayout featuredVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredVideoContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      final NbcWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and only after both children are found. A missing
      // child is therefore reported before a wrong root type would surface as a
      // ClassCastException.
      final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
      return new FragmentArticleDetailBinding(swipeRefresh, swipeRefresh, featuredVideoContainer,
          webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
