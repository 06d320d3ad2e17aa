/*
 * Binds the news layout, which comes in variants. Three views are required in every variant; three
 * more are looked up but may be absent. bind checks the required ones in order and throws for the
 * first missing one, then fetches the optional ones and stores null for any the inflated variant
 * lacks. Callers must null-check drawerLayout, content and newsContainer before using them. Both
 * inflate overloads create the view detached and end in bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cylara.news.ui.view.NbcDrawerLayout;
import com.cylara.news.ui.view.NbcToolbar;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.fragment_news: the discover drawer (drawerLayout) over or beside the content, with the toolbar, top tabs and the pager of tab pages. newsContainer belongs to the large layouts (lead tile in its own container) and is null in the phone one.
 */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * This field is private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NbcToolbar toolbar;

  @NonNull
  public final LayoutNewsTabsBinding tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This is null when the inflated variant has no view with this ID, because bind stores the
   * lookup result without checking it.
   */
  @Nullable
  public final NbcDrawerLayout drawerLayout;

  @Nullable
  public final View content;

  @Nullable
  public final FrameLayout newsContainer;

  /**
   * The constructor is private, so instances come only from bind, where the first three view
   * arguments are null-checked and the last three may be null.
   */
  private FragmentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull NbcToolbar toolbar,
      @NonNull LayoutNewsTabsBinding tabLayout,
      @NonNull ViewPager2 viewPager,
      @Nullable NbcDrawerLayout drawerLayout,
      @Nullable View content,
      @Nullable FrameLayout newsContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.drawerLayout = drawerLayout;
    this.content = content;
    this.newsContainer = newsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent only supplies layout params. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      NbcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      View tabLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutView == null) {
        break missingId;
      }
      // The tab bar is an included layout: its root is found and null-checked first, then wrapped
      // by LayoutNewsTabsBinding.bind.
      LayoutNewsTabsBinding tabLayout = LayoutNewsTabsBinding.bind(tabLayoutView);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // From here on there are no null checks. The optional views are stored as found, and
      // although id keeps being reassigned, no break follows, so the error path below cannot be
      // reached from these lookups.
      id = R.id.drawerLayout;
      NbcDrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);

      id = R.id.newsContainer;
      FrameLayout newsContainer = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the root to be a LinearLayout in every variant; otherwise it throws
      // ClassCastException.
      return new FragmentNewsBinding((LinearLayout) rootView, toolbar, tabLayout, viewPager, drawerLayout, content, newsContainer);
    }
    // id here is always one of the three required IDs, because only their checks can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
