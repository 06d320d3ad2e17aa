/*
 * Binds a header layout: a FrameLayout root, a LinearLayout container and two TextViews, eyebrow
 * and title, found below it. inflate builds the view and forwards it to bind, which resolves the
 * three children in turn and builds the binding through the private constructor.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.continuing_coverage_header: the eyebrow and title above a run of de-escalated or continuing-coverage stories.
 */
public final class ContinuingCoverageHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView eyebrowText;

  @NonNull
  public final TextView titleText;

  private ContinuingCoverageHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull TextView eyebrowText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.eyebrowText = eyebrowText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinuingCoverageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinuingCoverageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the view the parent's layout params without attaching
    // it, and makes inflate return the header root.
    View root = inflater.inflate(R.layout.continuing_coverage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinuingCoverageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out to the throw. Because id is set before each lookup, a missing
    // titleText reports id/titleText even though container and eyebrowText were found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.eyebrowText;
      TextView eyebrowText = ViewBindings.findChildViewById(rootView, id);
      if (eyebrowText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ContinuingCoverageHeaderBinding((FrameLayout) rootView, container, eyebrowText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
