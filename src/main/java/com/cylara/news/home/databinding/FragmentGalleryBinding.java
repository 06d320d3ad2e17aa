/*
 * Binds the gallery layout: a LinearLayout root holding a MaterialToolbar, the slide ViewPager2
 * with its RetryView, a page count TextView, a page indicator and a share image. inflate creates
 * the tree and hands the root to bind. bind resolves the six views in field order and throws at
 * the first missing one, naming it. The private constructor means every instance has passed those
 * checks.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.cylara.news.splash.RetryView;
import com.google.android.material.appbar.MaterialToolbar;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * The gallery: toolbar, slide pager with its retry view, and the page count, page dots and share
 * button under it.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as MaterialToolbar, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 galleryViewPager;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final TextView textPageCount;

  @NonNull
  public final ArticlePageIndicator pageIndicator;

  @NonNull
  public final ImageView imgShare;

  private FragmentGalleryBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialToolbar toolbar, @NonNull final ViewPager2 galleryViewPager,
      @NonNull final RetryView retry, @NonNull final TextView textPageCount,
      @NonNull final ArticlePageIndicator pageIndicator, @NonNull final ImageView imgShare) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.galleryViewPager = galleryViewPager;
    this.retry = retry;
    this.textPageCount = textPageCount;
    this.pageIndicator = pageIndicator;
    this.imgShare = imgShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attach set to false makes inflate return the gallery root itself; the parent only shapes its
    // layout params.
    final View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name of the first required view that is missing.
   */
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull final View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so it always names the view
    // whose lookup returned null.
    missingId: {
      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      final ViewPager2 galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.retry;
      final RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.textPageCount;
      final TextView textPageCount = ViewBindings.findChildViewById(rootView, id);
      if (textPageCount == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      // The indicator type matches the one in the detail sheet binding. If another class carries
      // this id, the typed assignment fails with ClassCastException rather than breaking out.
      final ArticlePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.imgShare;
      final ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // All six views have been found by this point; only the root cast can still fail, when the
      // layout root isn't a LinearLayout.
      return new FragmentGalleryBinding((LinearLayout) rootView, toolbar, galleryViewPager, retry,
          textPageCount, pageIndicator, imgShare);
    }
    // getResourceName turns the id into a readable package:type/entry name, for example one ending
    // in id/imgShare, which completes the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
