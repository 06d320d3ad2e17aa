/*
 * Binds the fragment_dashboard layout, whose root is a ComposeView; inflate creates it detached,
 * optionally adds it to parent, and bind casts it into both fields.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView firstCompose;

  public FragmentDashboardBinding(@NonNull final ComposeView rootView,
      @NonNull final ComposeView firstCompose) {
    this.rootView = rootView;
    this.firstCompose = firstCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout's root is the compose host itself, so both fields hold the same view.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A cast of null would pass, so this guard is what turns a null root into an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException if the root is not a ComposeView.
    ComposeView firstCompose = (ComposeView) rootView;
    return new FragmentDashboardBinding(firstCompose, firstCompose);
  }
}
