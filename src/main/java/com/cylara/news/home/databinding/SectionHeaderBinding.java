/*
 * View binding for the section_header layout: either inflate overload inflates the layout and
 * passes its root to bind, which finds each required child by id and wraps them in final fields,
 * with the FrameLayout as root. Because every path ends in bind, a layout lacking any of the five
 * child ids fails the same way, with a NullPointerException naming the first id not found.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.section_header: a feed section title with its market marker and, when the section links somewhere, a link icon.
 */
public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View defaultMarketView;

  @NonNull
  public final View rsnMarketView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView linkIcon;

  /**
   * Private, so instances come only from bind after every view was found, and no field is ever
   * null.
   */
  private SectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull View defaultMarketView,
      @NonNull View rsnMarketView,
      @NonNull TextView titleText,
      @NonNull ImageView linkIcon) {
    this.rootView = rootView;
    this.container = container;
    this.defaultMarketView = defaultMarketView;
    this.rsnMarketView = rsnMarketView;
    this.titleText = titleText;
    this.linkIcon = linkIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so layout params are generated from it; attaching is done
    // separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out leaves it naming the view that was not found;
    // lookups stop at the first miss.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.defaultMarketView;
      View defaultMarketView = ViewBindings.findChildViewById(rootView, id);
      if (defaultMarketView == null) {
        break missingId;
      }

      id = R.id.rsnMarketView;
      View rsnMarketView = ViewBindings.findChildViewById(rootView, id);
      if (rsnMarketView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new SectionHeaderBinding((FrameLayout) rootView, container, defaultMarketView, rsnMarketView, titleText, linkIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
