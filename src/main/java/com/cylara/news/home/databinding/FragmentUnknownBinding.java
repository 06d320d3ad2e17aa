/*
 * Inflates the fragment_unknown layout and binds it in one step: the root must be a
 * ConstraintLayout with a TextView child whose id is title, which becomes messageText.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class FragmentUnknownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  public FragmentUnknownBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnknownBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is added to parent before the lookup, so with attachToParent true a missing title
    // throws after the view is already attached.
    final View root = inflater.inflate(R.layout.fragment_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs inside inflate itself; id keeps the last id tried so the error can name it.
    int id;
    missingId: {
      // The message view carries the id "title", so the layout must contain a view with that id.
      id = R.id.title;
      final TextView messageText = ViewBindings.findChildViewById(root, id);
      if (messageText == null) {
        break missingId;
      }
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentUnknownBinding((ConstraintLayout) root,
          messageText);
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
