/*
 * Binds the alert_card_header layout, whose only view is its TextView root; inflate creates it
 * detached, optionally attaches it, and hands it to bind.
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

/**
 * Binding whose root is itself a TextView; rootView and secondaryText are the same widget
 * instance.
 */
public final class AlertCardHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView secondaryText;

  public AlertCardHeaderBinding(@NonNull final TextView rootView,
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
  public static AlertCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCardHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what rejects a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens; a root that is not a TextView throws ClassCastException.
    TextView secondaryText = (TextView) rootView;
    return new AlertCardHeaderBinding(secondaryText, secondaryText);
  }
}
