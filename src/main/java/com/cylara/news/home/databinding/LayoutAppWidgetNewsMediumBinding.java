/*
 * Binds the medium news widget layout: the LinearLayout root plus a required ListView
 * widget_news_list and TextView widget_news_empty. inflate creates the tree detached and
 * optionally attaches it. bind then looks the children up in order and throws naming the first one
 * not found.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for the medium news widget layout (headline list).
 */
public final class LayoutAppWidgetNewsMediumBinding implements ViewBinding {
  /**
   * Private, unlike widgetNewsRoot; getRoot exposes the same LinearLayout, since bind passes it to
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetNewsRoot;

  @NonNull
  public final ListView widgetNewsList;

  @NonNull
  public final TextView widgetNewsEmpty;

  /**
   * Private, so instances come only from bind.
   */
  private LayoutAppWidgetNewsMediumBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout widgetNewsRoot,
      @NonNull final ListView widgetNewsList,
      @NonNull final TextView widgetNewsEmpty) {
    this.rootView = rootView;
    this.widgetNewsRoot = widgetNewsRoot;
    this.widgetNewsList = widgetNewsList;
    this.widgetNewsEmpty = widgetNewsEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetNewsMediumBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root; the manual addView needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.layout_app_widget_news_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static LayoutAppWidgetNewsMediumBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root is used as widgetNewsRoot with no lookup; ClassCastException if it is not a
      // LinearLayout.
      final LinearLayout widgetNewsRoot = (LinearLayout) rootView;

      // id is updated before each lookup so that, on a break, it holds the id that was not found;
      // for example a missing widget_news_empty breaks on the second check and the message names
      // widget_news_empty.
      id = R.id.widget_news_list;
      final ListView widgetNewsList = ViewBindings.findChildViewById(rootView, id);
      if (widgetNewsList == null) {
        break missingId;
      }

      id = R.id.widget_news_empty;
      final TextView widgetNewsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetNewsEmpty == null) {
        break missingId;
      }

      return new LayoutAppWidgetNewsMediumBinding((LinearLayout) rootView, widgetNewsRoot, widgetNewsList, widgetNewsEmpty);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
