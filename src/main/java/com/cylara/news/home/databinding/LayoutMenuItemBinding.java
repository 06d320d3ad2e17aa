/*
 * Binds one top-level row of the menu: a LinearLayout root with a title TextView and a toggle
 * ImageView. Both inflate overloads delegate to bind. bind looks up the title first and then the
 * toggle, and throws naming whichever is missing first.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.layout_menu_item: a top-level row of the discover menu and the toggle that shows or hides its children.
 */
public final class LayoutMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ImageView toggle;

  /**
   * Private, so only bind builds instances, and only after both children were found.
   */
  private LayoutMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionTitle,
      @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the row's own root; it is added to parent afterwards
    // only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; if both views were missing, the error names
      // sectionTitle, because the block exits at the first failure.
      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutMenuItemBinding((LinearLayout) rootView, sectionTitle, toggle);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
