/*
 * Wraps the small widget layout: a LinearLayout root, also exposed as widgetNewsRoot, with one
 * required TextView widget_news_headline. inflate builds it detached, may attach it, and bind
 * looks up the headline or throws naming its id.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for the small news widget layout (top headline).
 */
public final class LayoutAppWidgetNewsSmallBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the same object as widgetNewsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetNewsRoot;

  @NonNull
  public final TextView widgetNewsHeadline;

  /**
   * Private; built only by bind.
   */
  private LayoutAppWidgetNewsSmallBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout widgetNewsRoot,
      @NonNull final TextView widgetNewsHeadline) {
    this.rootView = rootView;
    this.widgetNewsRoot = widgetNewsRoot;
    this.widgetNewsHeadline = widgetNewsHeadline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetNewsSmallBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetNewsSmallBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false gives back the layout root; with attachToParent true the parent must be
    // non-null.
    final View root = inflater.inflate(R.layout.layout_app_widget_news_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static LayoutAppWidgetNewsSmallBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // No lookup for the root; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      final LinearLayout widgetNewsRoot = (LinearLayout) rootView;

      // id is set before the lookup so the failure path after the block can report
      // widget_news_headline by resource name.
      id = R.id.widget_news_headline;
      final TextView widgetNewsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (widgetNewsHeadline == null) {
        break missingId;
      }

      return new LayoutAppWidgetNewsSmallBinding((LinearLayout) rootView, widgetNewsRoot, widgetNewsHeadline);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
