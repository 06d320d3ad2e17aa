/*
 * Binds the section layout to typed fields for its toolbar, tab bar, dividers, list container,
 * refresh wrapper, list, shimmer and retry view. All ten child views are required: bind checks
 * them in a fixed order and throws NullPointerException naming the first missing ID, so a binding
 * it returns has every field set. Either inflate overload creates the view detached, attaches it
 * by hand when asked, and passes it to bind. The tab bar is bound directly as a TabLayout, not as
 * a nested binding.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylara.news.splash.RetryView;
import com.cylara.news.ui.view.NbcShimmerView;
import com.cylara.news.ui.view.NbcToolbar;
import com.google.android.material.tabs.TabLayout;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.fragment_section: toolbar, the section (or team) tabs with their dividers, the paged feed under pull-to-refresh, its loading skeleton and the retry view.
 */
public final class FragmentSectionBinding implements ViewBinding {
  /**
   * This field is private; getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NbcToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * This is the TabLayout itself, found by ID and checked like any other child; no nested binding
   * wraps it here.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final View headerDivider;

  /**
   * listContainer, swipeRefreshLayout, list and shimmerFeed are each looked up on their own; bind
   * does not check how they nest.
   */
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NbcShimmerView shimmerFeed;

  @NonNull
  public final RetryView retry;

  /**
   * The constructor is private, so every instance comes from bind after all ten lookups have
   * returned non-null views.
   */
  private FragmentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull NbcToolbar toolbar,
      @NonNull View toolbarDivider,
      @NonNull TabLayout tabLayout,
      @NonNull View tabDivider,
      @NonNull View headerDivider,
      @NonNull FrameLayout listContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView list,
      @NonNull NbcShimmerView shimmerFeed,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.tabLayout = tabLayout;
    this.tabDivider = tabDivider;
    this.headerDivider = headerDivider;
    this.listContainer = listContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.list = list;
    this.shimmerFeed = shimmerFeed;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent only supplies layout params. Attaching
    // is done below, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming exactly the view that failed.
    // Lookups after the failed one are skipped.
    missingId: {
      id = R.id.toolbar;
      NbcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmerFeed;
      NbcShimmerView shimmerFeed = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFeed == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentSectionBinding((LinearLayout) rootView, toolbar, toolbarDivider, tabLayout, tabDivider, headerDivider, listContainer, swipeRefreshLayout, list, shimmerFeed, retry);
    }
    // For example, if the toolbar and both dividers around the tab bar exist but headerDivider
    // does not, the message ends with headerDivider's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
