/*
 * Binds the news search screen to typed fields for its nested search box, helper and no-results
 * texts, recent-search section, and results area with its shimmer. All eight child views are
 * required: bind looks them up in order and throws at the first one missing, so a returned binding
 * has no null field. Either inflate overload creates the view detached, attaches it if asked, and
 * ends in bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylara.news.shared.databinding.LayoutSearchBarBinding;
import com.cylara.news.ui.view.NbcShimmerView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.fragment_search_news: the news search screen with its search box, helper and no-results texts, recent searches, and the results list with its loading skeleton.
 */
public final class FragmentSearchNewsBinding implements ViewBinding {
  /**
   * This field is private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding built from the include's root view, not the view itself.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBoxLayout;

  @NonNull
  public final TextView searchNewsHelper;

  @NonNull
  public final TextView noSearchResultsTv;

  /**
   * The container and recentSearchList are bound separately; bind does not check that the list
   * lies inside the container.
   */
  @NonNull
  public final LinearLayout recentSearch;

  @NonNull
  public final RecyclerView recentSearchList;

  @NonNull
  public final FrameLayout searchNewsFullFl;

  @NonNull
  public final NbcShimmerView shimmerFeed;

  @NonNull
  public final RecyclerView contentView;

  /**
   * The constructor is private, so instances exist only after bind has null-checked every
   * argument.
   */
  private FragmentSearchNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchBarBinding searchBoxLayout,
      @NonNull TextView searchNewsHelper,
      @NonNull TextView noSearchResultsTv,
      @NonNull LinearLayout recentSearch,
      @NonNull RecyclerView recentSearchList,
      @NonNull FrameLayout searchNewsFullFl,
      @NonNull NbcShimmerView shimmerFeed,
      @NonNull RecyclerView contentView) {
    this.rootView = rootView;
    this.searchBoxLayout = searchBoxLayout;
    this.searchNewsHelper = searchNewsHelper;
    this.noSearchResultsTv = noSearchResultsTv;
    this.recentSearch = recentSearch;
    this.recentSearchList = recentSearchList;
    this.searchNewsFullFl = searchNewsFullFl;
    this.shimmerFeed = shimmerFeed;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attachToParent false so the parent only supplies layout params. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchBoxLayout;
      // The include root is null-checked before LayoutSearchBarBinding.bind sees it, so a missing
      // include is reported under its own ID.
      View searchBoxLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLayoutView == null) {
        break missingId;
      }
      LayoutSearchBarBinding searchBoxLayout = LayoutSearchBarBinding.bind(searchBoxLayoutView);

      id = R.id.searchNewsHelper;
      TextView searchNewsHelper = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsHelper == null) {
        break missingId;
      }

      id = R.id.noSearchResultsTv;
      TextView noSearchResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTv == null) {
        break missingId;
      }

      id = R.id.recentSearch;
      LinearLayout recentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch == null) {
        break missingId;
      }

      id = R.id.recentSearchList;
      RecyclerView recentSearchList = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchList == null) {
        break missingId;
      }

      id = R.id.searchNewsFullFl;
      FrameLayout searchNewsFullFl = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsFullFl == null) {
        break missingId;
      }

      id = R.id.shimmerFeed;
      NbcShimmerView shimmerFeed = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFeed == null) {
        break missingId;
      }

      id = R.id.contentView;
      RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentSearchNewsBinding((LinearLayout) rootView, searchBoxLayout, searchNewsHelper, noSearchResultsTv, recentSearch, recentSearchList, searchNewsFullFl, shimmerFeed, contentView);
    }
    // For example, if every view up to recentSearchList exists but searchNewsFullFl does not, id
    // still holds searchNewsFullFl's ID and the message names it. shimmerFeed and contentView are
    // never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
