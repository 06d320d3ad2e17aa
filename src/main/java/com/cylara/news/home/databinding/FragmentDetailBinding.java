/*
 * Binds the article detail sheet layout: a LinearLayout root and nine views beneath it. They run
 * from the close button and pull indicator, through the page indicator and the article ViewPager2
 * with its RetryView, to a bottom row holding the share, save and resetSize images. inflate builds
 * the tree and passes its root to bind, which checks the nine views in that order and returns a
 * binding only when every one is present. All fields are final and set once by the private
 * constructor, so the binding cannot later be pointed at other views.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.cylara.news.splash.RetryView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * The article detail sheet: close button, pull indicator and page dots, the article pager with its
 * retry view, and the share, save and text size buttons under it.
 */
public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as plain View, so the layout may use any view class here; only the id must match.
   */
  @NonNull
  public final View pullIndicator;

  @NonNull
  public final ArticlePageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 articleViewPager;

  @NonNull
  public final RetryView retry;

  /**
   * The bottom row is bound as a LinearLayout, and its three images are bound as separate fields
   * rather than reached through it.
   */
  @NonNull
  public final LinearLayout articleBottomView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView resetSize;

  private FragmentDetailBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView closeButton,
      @NonNull final View pullIndicator,
      @NonNull final ArticlePageIndicator pageIndicator,
      @NonNull final ViewPager2 articleViewPager,
      @NonNull final RetryView retry,
      @NonNull final LinearLayout articleBottomView,
      @NonNull final ImageView share,
      @NonNull final ImageView save,
      @NonNull final ImageView resetSize) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pullIndicator = pullIndicator;
    this.pageIndicator = pageIndicator;
    this.articleViewPager = articleViewPager;
    this.retry = retry;
    this.articleBottomView = articleBottomView;
    this.share = share;
    this.save = save;
    this.resetSize = resetSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach set to false lets the layout pick up the parent's layout
    // params, while inflate still returns the sheet root that bind expects.
    final View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name of the first required view that is missing.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull final View rootView) {
    int id;
    // Every lookup sets id before it runs, so a break leaves id on the failed view. If share and
    // save are both missing, the message names share, since it is checked first.
    missingId: {
      id = R.id.closeButton;
      final ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pullIndicator;
      final View pullIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pullIndicator == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // The result is assigned to a typed variable, so a view of another class under this id
      // throws ClassCastException here instead of breaking to the missing-view message.
      final ArticlePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.articleViewPager;
      final ViewPager2 articleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (articleViewPager == null) {
        break missingId;
      }

      id = R.id.retry;
      final RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.articleBottomView;
      final LinearLayout articleBottomView = ViewBindings.findChildViewById(rootView, id);
      if (articleBottomView == null) {
        break missingId;
      }

      id = R.id.share;
      final ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.save;
      final ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.resetSize;
      final ImageView resetSize = ViewBindings.findChildViewById(rootView, id);
      if (resetSize == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException if
      // the layout root isn't a LinearLayout.
      return new FragmentDetailBinding((LinearLayout) rootView, closeButton, pullIndicator, pageIndicator, articleViewPager, retry, articleBottomView, share, save, resetSize);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
