/*
 * Binds the layout_inapp_message_view layout, whose root is an InAppMessageView with a title
 * TextView. Both inflate overloads create the tree unattached, optionally add it to parent, and
 * pass it to bind, which requires the title and casts the root.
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
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.layout_inapp_message_view: an {@link InAppMessageView} and its title.
 */
public final class LayoutInappMessageViewBinding implements ViewBinding {
  @NonNull
  private final InAppMessageView rootView;

  @NonNull
  public final TextView title;

  private LayoutInappMessageViewBinding(@NonNull InAppMessageView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public InAppMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInappMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInappMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_inapp_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInappMessageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not an InAppMessageView.
      return new LayoutInappMessageViewBinding((InAppMessageView) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
