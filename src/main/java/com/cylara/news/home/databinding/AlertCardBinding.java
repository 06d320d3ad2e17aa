/*
 * Binds one alert card layout: a FrameLayout root with the card, its tag, headline and time text,
 * and a close image found beneath it. The constructor is private, so instances come only from
 * bind, either directly or through one of the inflate methods, which always bind the view they
 * just created. Fields are final and set once, so the binding keeps the views found at bind time.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.alert_card: one Message Center alert, its tag, headline and time, and a button that deletes it.
 */
public final class AlertCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView alertCard;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final ImageView closeButton;

  private AlertCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView alertCard,
      @NonNull TextView tag,
      @NonNull TextView headline,
      @NonNull TextView timeStamp,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.alertCard = alertCard;
    this.tag = tag;
    this.headline = headline;
    this.timeStamp = timeStamp;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the inflater returns the card root
    // instead of the parent; the add happens by hand below.
    View root = inflater.inflate(R.layout.alert_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id then still holds that view's id,
    // which getResourceName turns into the message.
    missingId: {
      id = R.id.alertCard;
      MaterialCardView alertCard = ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new AlertCardBinding((FrameLayout) rootView, alertCard, tag, headline, timeStamp, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
