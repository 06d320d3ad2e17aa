/*
 * Wraps the home layout's root and looks up its bottom navigation bar and fragment container by
 * ID, so callers reach them as typed fields. Both inflate overloads end in bind, which checks each
 * required view and throws with the resource name of the first one it cannot find.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Home shell: the nested nav host of the tabs and the bottom navigation.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fragmentHomeContainer;

  /**
   * Unlike bind, this public constructor stores its arguments as given, without null checks, so
   * the non-null markings on the fields hold only for instances made by bind.
   */
  public FragmentHomeBinding(@NonNull final LinearLayout rootView,
      @NonNull final BottomNavigationView bottomNavigation,
      @NonNull final FragmentContainerView fragmentHomeContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentHomeContainer = fragmentHomeContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent only supplies layout params and
    // attaching is done by hand afterwards. A true flag with a null parent throws
    // NullPointerException at addView.
    final View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull final View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, with the navigation bar found but the container absent, id holds
    // fragmentHomeContainer's ID and the message names that resource.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      final BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentHomeContainer;
      final FragmentContainerView fragmentHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, bottomNavigation,
          fragmentHomeContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
