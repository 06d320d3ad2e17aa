/*
 * Binds the layout whose root is an InAppMessageView, exposing a ThumbnailView and a title
 * TextView. Both inflate overloads inflate R.layout.layout_inapp_message_lcb_card_view and pass
 * the root to bind. bind requires both children and returns a holder whose getRoot keeps the
 * InAppMessageView type.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylara.news.news.topnews.InAppMessageView;
import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.layout_inapp_message_lcb_card_view: the live broadcast card, an {@link InAppMessageView} with its thumbnail and title.
 */
public final class LayoutInappMessageLcbCardViewBinding implements ViewBinding {
  @NonNull
  private final InAppMessageView rootView;

  @NonNull
  public final ThumbnailView thumbnailBroadcast;

  @NonNull
  public final TextView title;

  private LayoutInappMessageLcbCardViewBinding(@NonNull InAppMessageView rootView,
      @NonNull ThumbnailView thumbnailBroadcast,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.thumbnailBroadcast = thumbnailBroadcast;
    this.title = title;
  }

  @Override
  @NonNull
  public InAppMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInappMessageLcbCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInappMessageLcbCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent supplies layout params only. addView
    // below attaches when asked, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_inapp_message_lcb_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up thumbnail_broadcast, then title, recording each id first so the NullPointerException
   * names the first absent one. If both are present, the root is cast to InAppMessageView, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static LayoutInappMessageLcbCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail_broadcast;
      ThumbnailView thumbnailBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBroadcast == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutInappMessageLcbCardViewBinding((InAppMessageView) rootView, thumbnailBroadcast, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
