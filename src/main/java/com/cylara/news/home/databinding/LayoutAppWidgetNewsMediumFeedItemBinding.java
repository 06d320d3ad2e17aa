/*
 * Wraps a LinearLayout row that doubles as widgetNewsItem and holds a required TextView
 * widget_news_item_title; inflate builds it detached, optionally attaches it, and bind looks up
 * the title.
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
 * Binding for one headline row of the medium news widget.
 */
public final class LayoutAppWidgetNewsMediumFeedItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the same view as widgetNewsItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetNewsItem;

  @NonNull
  public final TextView widgetNewsItemTitle;

  /**
   * Private constructor: bind is the only way to build one.
   */
  private LayoutAppWidgetNewsMediumFeedItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout widgetNewsItem,
      @NonNull final TextView widgetNewsItemTitle) {
    this.rootView = rootView;
    this.widgetNewsItem = widgetNewsItem;
    this.widgetNewsItemTitle = widgetNewsItemTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumFeedItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumFeedItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the row itself is returned; attachToParent true requires a non-null
    // parent for addView.
    final View root = inflater.inflate(R.layout.layout_app_widget_news_medium_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static LayoutAppWidgetNewsMediumFeedItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root is used as widgetNewsItem without lookup; a non-LinearLayout root throws
      // ClassCastException.
      final LinearLayout widgetNewsItem = (LinearLayout) rootView;

      // With one required child, id can only name widget_news_item_title when the block breaks, so
      // the exception message names that resource.
      id = R.id.widget_news_item_title;
      final TextView widgetNewsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetNewsItemTitle == null) {
        break missingId;
      }

      return new LayoutAppWidgetNewsMediumFeedItemBinding((LinearLayout) rootView, widgetNewsItem, widgetNewsItemTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
