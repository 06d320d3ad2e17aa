/*
 * Binds the alert tag list layout: a LinearLayout root, a ComposeView named list and a Toolbar
 * found under it. bind checks list before toolbar, so when both are missing the error names list.
 * inflate creates the layout and delegates to bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * News alerts settings: the toolbar and the compose host of the tag list.
 */
public final class FragmentAlertTagListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView list;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAlertTagListBinding(@NonNull final LinearLayout rootView,
      @NonNull final ComposeView list, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertTagListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertTagListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if asked for, is done by addView, so bind
    // receives the inflated LinearLayout itself.
    final View root = inflater.inflate(R.layout.fragment_alert_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertTagListBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block sends both null cases to one throw, which reads the resource name of
    // whichever id was tried last.
    missingId: {
      id = R.id.list;
      final ComposeView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new FragmentAlertTagListBinding((LinearLayout) rootView, list, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
