/*
 * Binds the see_more_cta layout, whose LinearLayout root is stored as both rootView and ctaLayout;
 * inflate builds it detached, may attach it, and calls bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

public final class SeeMoreCtaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ctaLayout;

  public SeeMoreCtaBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout ctaLayout) {
    this.rootView = rootView;
    this.ctaLayout = ctaLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMoreCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout itself; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.see_more_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMoreCtaBinding bind(@NonNull View rootView) {
    // A null root passes this cast and gives a binding with null fields; a root of another type
    // throws ClassCastException.
    LinearLayout ctaLayout = (LinearLayout) rootView;
    return new SeeMoreCtaBinding(ctaLayout, ctaLayout);
  }
}
