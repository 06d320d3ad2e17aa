/*
 * Binds the latest_header layout, a lone TextView that serves as both rootView and secondaryText;
 * inflate creates it detached and passes it to bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LatestHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView secondaryText;

  public LatestHeaderBinding(@NonNull final TextView rootView,
      @NonNull final TextView secondaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the header itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.latest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestHeaderBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; this makes a null root throw with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException for any non-TextView root.
    TextView secondaryText = (TextView) rootView;
    return new LatestHeaderBinding(secondaryText, secondaryText);
  }
}
