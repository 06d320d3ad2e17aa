/*
 * Binds the recommend_header layout, a single TextView used as both rootView and actionText;
 * inflate builds it detached, may attach it, and passes it to bind.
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

public final class RecommendHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView actionText;

  public RecommendHeaderBinding(@NonNull final TextView rootView,
      @NonNull final TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHeaderBinding bind(@NonNull View rootView) {
    // A null root would pass the cast, so this check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException for a non-TextView root.
    TextView actionText = (TextView) rootView;
    return new RecommendHeaderBinding(actionText, actionText);
  }
}
