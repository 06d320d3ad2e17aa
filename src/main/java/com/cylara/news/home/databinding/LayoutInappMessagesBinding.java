/*
 * Binds the layout_inapp_messages layout, whose root is a RecyclerView stored as both rootView and
 * secondaryList. The one-argument inflate delegates to the three-argument one, which inflates
 * detached, may attach, and calls bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutInappMessagesBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView secondaryList;

  public LayoutInappMessagesBinding(@NonNull final RecyclerView rootView,
      @NonNull final RecyclerView secondaryList) {
    this.rootView = rootView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInappMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInappMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RecyclerView itself; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_inapp_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInappMessagesBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what makes a null root throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields end up as the same RecyclerView; a root of another type throws
    // ClassCastException.
    RecyclerView secondaryList = (RecyclerView) rootView;
    return new LayoutInappMessagesBinding((RecyclerView) rootView, secondaryList);
  }
}
