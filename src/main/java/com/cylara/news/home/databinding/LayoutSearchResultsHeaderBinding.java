/*
 * Binds the search results header: a LinearLayout root with a title TextView and a count TextView.
 * Both inflate overloads go through bind. bind requires both views and throws a
 * NullPointerException naming the first one not found.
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
 * Binding for R.layout.layout_search_results_header: the search results title and the number of results.
 */
public final class LayoutSearchResultsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Private, so instances exist only after bind found both text views.
   */
  private LayoutSearchResultsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes the inflater return the header root rather than parent; adding it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_results_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleText is checked first, so if both views are missing the error names titleText.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new LayoutSearchResultsHeaderBinding((LinearLayout) rootView, titleText, countText);
    }
    // Uses the id of the failed lookup to build the exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
