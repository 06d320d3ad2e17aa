/*
 * Binds team_picker_list_item, a MaterialCardView root holding a ThumbnailView. Both inflate
 * overloads inflate unattached, optionally add the view to parent, and call bind, which looks up
 * the image under R.id.team_picker_item_image or throws NullPointerException with its resource
 * name.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylara.news.ui.view.ThumbnailView;
import com.google.android.material.card.MaterialCardView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.team_picker_list_item: a team card and its image; the card is the root.
 */
public final class TeamPickerListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ThumbnailView teamPickerItemImage;

  /**
   * Private, so bind is the only way to build one, and it passes only a view it has found.
   */
  private TeamPickerListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ThumbnailView teamPickerItemImage) {
    this.rootView = rootView;
    this.teamPickerItemImage = teamPickerItemImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamPickerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.team_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPickerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.team_picker_item_image;
      ThumbnailView teamPickerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (teamPickerItemImage == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a MaterialCardView.
      return new TeamPickerListItemBinding((MaterialCardView) rootView, teamPickerItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
