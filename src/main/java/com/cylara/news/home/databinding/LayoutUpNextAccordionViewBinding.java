/*
 * Binds a merge layout, which has no root of its own. The only entry point is a two-argument
 * inflate, which inflates straight into the given parent. It then searches that parent for the
 * drop-down icon, title and list. The parent becomes the binding's root, and the first missing
 * view raises a NullPointerException with its id name.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding of layout_up_next_accordion_view, a merge layout: its views join the parent that
 * inflates it, which is also its root.
 */
public final class LayoutUpNextAccordionViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, since the merge layout supplies no root view.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView upNextList;

  /**
   * Private; only inflate builds it, after all three lookups succeed.
   */
  private LayoutUpNextAccordionViewBinding(@NonNull ViewGroup rootView, @NonNull ImageView dropDown,
      @NonNull TextView title, @NonNull RecyclerView upNextList) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.title = title;
    this.upNextList = upNextList;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, not a view created by the layout.
    return rootView;
  }

  /**
   * Inflates the views into [parent], which must not be null for a merge layout.
   */
  @NonNull
  public static LayoutUpNextAccordionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the merged views to parent directly, so the later lookups
    // search parent.
    inflater.inflate(R.layout.layout_up_next_accordion_view, parent);
    int id;
    missingId: {
      id = R.id.dropDown;
      // Lookups run in the order dropDown, title, upNextList; the first null breaks out with id
      // set to that view's id.
      ImageView dropDown = ViewBindings.findChildViewById(parent, id);
      if (dropDown == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(parent, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.upNextList;
      RecyclerView upNextList = ViewBindings.findChildViewById(parent, id);
      if (upNextList == null) {
        break missingId;
      }
      // parent doubles as the root here, so getRoot returns the container the caller supplied.
      return new LayoutUpNextAccordionViewBinding(parent, dropDown, title, upNextList);
    }
    // Resource names are read from parent's resources, because no separate root exists.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
