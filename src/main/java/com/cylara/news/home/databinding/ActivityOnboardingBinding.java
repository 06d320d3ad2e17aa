/*
 * Binds the onboarding layout, whose ConstraintLayout root is exposed twice, as rootView and as
 * onboarding, next to the button, page indicator and ViewPager2 found under it. inflate creates
 * the layout and passes it to bind. bind looks the children up in a fixed order and either returns
 * a binding or throws, naming the first child that is missing.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Onboarding pager: the pages, their indicator and the next button; the root constraint layout is
 * also bound as onboarding, which tablets re-constrain on rotation.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout onboarding;

  @NonNull
  public final ArticlePageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityOnboardingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button, @NonNull final ConstraintLayout onboarding,
      @NonNull final ArticlePageIndicator pageIndicator, @NonNull final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.onboarding = onboarding;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the layout the parent's layout
    // params while still returning the layout root for bind.
    final View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single throw below. id always holds
    // the last id tried, so the message names the first missing view; for example, a missing
    // pageIndicator gives a message ending in id/pageIndicator.
    missingId: {
      id = R.id.button;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root itself carries the onboarding id.
      final ConstraintLayout onboarding = (ConstraintLayout) rootView;

      id = R.id.pageIndicator;
      final ArticlePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and onboarding are the same object, so a change made through either reference
      // shows on the other.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, button, onboarding, pageIndicator,
          viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
