/*
 * Binds the search drawer layout to typed fields for its header, scrolling navigation area, lists
 * and bottom links. Both inflate overloads create the view with attachToParent false, attach it by
 * hand if asked, and pass it to bind. bind checks twelve IDs in a fixed order and throws
 * NullPointerException naming the first one that is absent, so a binding it returns has every
 * field set. The search box is held as a nested binding built from its own root view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylara.news.shared.databinding.LayoutSearchBarBinding;
import com.cylara.news.ui.view.NbcToolbar;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.fragment_search: the discover drawer with its search box, trending list, primary and secondary menus, and the alerts and settings links.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * This field is private; read it through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NbcToolbar toolbar;

  @NonNull
  public final ImageView closeButton;

  /**
   * This is a nested binding; the search box's own views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBoxLayout;

  @NonNull
  public final View headerDivider;

  /**
   * It is looked up by ID like every other field; bind does not check which of the other bound
   * views sit inside it.
   */
  @NonNull
  public final NestedScrollView navigationView;

  @NonNull
  public final RecyclerView trendingList;

  @NonNull
  public final RecyclerView primaryNavigation;

  @NonNull
  public final View navigationDivider;

  @NonNull
  public final RecyclerView secondaryNavigation;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView customizeAlerts;

  @NonNull
  public final TextView appSettings;

  /**
   * The constructor is private, so every instance comes from bind, after all twelve lookups have
   * returned non-null views.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull NbcToolbar toolbar,
      @NonNull ImageView closeButton,
      @NonNull LayoutSearchBarBinding searchBoxLayout,
      @NonNull View headerDivider,
      @NonNull NestedScrollView navigationView,
      @NonNull RecyclerView trendingList,
      @NonNull RecyclerView primaryNavigation,
      @NonNull View navigationDivider,
      @NonNull RecyclerView secondaryNavigation,
      @NonNull LinearLayout bottomBarLayout,
      @NonNull TextView customizeAlerts,
      @NonNull TextView appSettings) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.searchBoxLayout = searchBoxLayout;
    this.headerDivider = headerDivider;
    this.navigationView = navigationView;
    this.trendingList = trendingList;
    this.primaryNavigation = primaryNavigation;
    this.navigationDivider = navigationDivider;
    this.secondaryNavigation = secondaryNavigation;
    this.bottomBarLayout = bottomBarLayout;
    this.customizeAlerts = customizeAlerts;
    this.appSettings = appSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens below,
    // and only when the flag is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding that lookup's ID.
    // The code after the block turns that ID into the error message. Lookups after the failed one
    // never run.
    missingId: {
      id = R.id.toolbar;
      NbcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.searchBoxLayout;
      // The include's root is found as a plain View first, so a missing include is reported under
      // searchBoxLayout's ID before LayoutSearchBarBinding.bind runs.
      View searchBoxLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLayoutView == null) {
        break missingId;
      }
      LayoutSearchBarBinding searchBoxLayout = LayoutSearchBarBinding.bind(searchBoxLayoutView);

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NestedScrollView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.trendingList;
      RecyclerView trendingList = ViewBindings.findChildViewById(rootView, id);
      if (trendingList == null) {
        break missingId;
      }

      id = R.id.primaryNavigation;
      RecyclerView primaryNavigation = ViewBindings.findChildViewById(rootView, id);
      if (primaryNavigation == null) {
        break missingId;
      }

      id = R.id.navigationDivider;
      View navigationDivider = ViewBindings.findChildViewById(rootView, id);
      if (navigationDivider == null) {
        break missingId;
      }

      id = R.id.secondaryNavigation;
      RecyclerView secondaryNavigation = ViewBindings.findChildViewById(rootView, id);
      if (secondaryNavigation == null) {
        break missingId;
      }

      // bottomBarLayout is checked on its own; bind does not check that customizeAlerts and
      // appSettings are inside it.
      id = R.id.bottomBarLayout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.customizeAlerts;
      TextView customizeAlerts = ViewBindings.findChildViewById(rootView, id);
      if (customizeAlerts == null) {
        break missingId;
      }

      id = R.id.appSettings;
      TextView appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, toolbar, closeButton, searchBoxLayout, headerDivider, navigationView, trendingList, primaryNavigation, navigationDivider, secondaryNavigation, bottomBarLayout, customizeAlerts, appSettings);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if the
    // toolbar is found but closeButton is not, id still holds closeButton's ID and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
