/*
 * Binds one recent-search row: a LinearLayout root holding a single TextView. Both inflate
 * overloads delegate to bind, which requires that TextView. If it is absent, bind throws a
 * NullPointerException naming its id.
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
 * Binding for R.layout.recent_search_items: one recent search term.
 */
public final class RecentSearchItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchedText;

  /**
   * Private, so only bind creates instances, after the text view was found.
   */
  private RecentSearchItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchedText) {
    this.rootView = rootView;
    this.searchedText = searchedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the row's own root is returned; it is added to parent only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.recent_search_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup, so any failure reports searchedText's id.
      id = R.id.searchedText;
      TextView searchedText = ViewBindings.findChildViewById(rootView, id);
      if (searchedText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException.
      return new RecentSearchItemsBinding((LinearLayout) rootView, searchedText);
    }
    // Builds the exception message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
