/*
 * View binding for the shimmer_onboarding layout, whose root is itself the shimmer view; both
 * inflate overloads inflate it and pass the root to bind, which wraps it without any child lookup.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.ui.view.NbcShimmerView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Onboarding loading skeleton; the shimmer view is the root.
 */
public final class ShimmerOnboardingBinding implements ViewBinding {
  @NonNull
  public final NbcShimmerView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final NbcShimmerView shimmerOnboarding;

  public ShimmerOnboardingBinding(@NonNull final NbcShimmerView rootView,
      @NonNull final NbcShimmerView shimmerOnboarding) {
    this.rootView = rootView;
    this.shimmerOnboarding = shimmerOnboarding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerOnboardingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerOnboardingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.shimmer_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerOnboardingBinding bind(@NonNull final View rootView) {
    // The root is the only bound view, so there is nothing to look up.
    final NbcShimmerView shimmerOnboarding = (NbcShimmerView) rootView;
    // Both fields get the same object; the cast on the line above is bind's only check and throws
    // ClassCastException for any other view class.
    return new ShimmerOnboardingBinding(shimmerOnboarding, shimmerOnboarding);
  }
}
