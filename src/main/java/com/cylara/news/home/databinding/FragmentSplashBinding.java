/*
 * Wraps the splash layout's root and looks up its error area, retry view and shimmer container by
 * ID. Both inflate overloads end in bind, which checks the three children in order and throws with
 * the resource name of the first one missing.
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

import com.cylara.news.splash.RetryView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Splash screen: the shimmer container that gets the home or onboarding skeleton, and the error
 * area holding the retry control.
 */
public final class FragmentSplashBinding implements ViewBinding {
  /**
   * This field is public here, and getRoot returns it as a plain View.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final FrameLayout shimmer;

  /**
   * The constructor is public and stores its arguments without checks; only instances built by
   * bind are sure to hold non-null views.
   */
  public FragmentSplashBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout errorLayout, @NonNull final RetryView retry,
      @NonNull final FrameLayout shimmer) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.retry = retry;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater gets attachToParent false so the parent only supplies layout params. Attaching
    // happens below when asked, and it requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull final View rootView) {
    int id;
    // A break leaves id set to the failed lookup. For example, if errorLayout and retry are found
    // but shimmer is not, the message names shimmer's resource.
    missingId: {
      id = R.id.errorLayout;
      final LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.retry;
      final RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.shimmer;
      final FrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new FragmentSplashBinding((FrameLayout) rootView, errorLayout, retry, shimmer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
