/*
 * Binds the debug settings layout: a LinearLayout root with an app version TextView, a FrameLayout
 * container and a Toolbar. Bindings are normally built by bind, either directly on an existing
 * view or after inflate. Because the constructor is public, a binding can also be made from views
 * obtained some other way, without the checks in bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Debug settings: the toolbar, the container of the preference screen and the app version.
 */
public final class FragmentDebugSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final FrameLayout debugContainer;

  @NonNull
  public final Toolbar toolbar;

  public FragmentDebugSettingsBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView appVersion, @NonNull final FrameLayout debugContainer,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.debugContainer = debugContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with the parent but without attaching yields the layout root with the parent's
    // layout params.
    final View root = inflater.inflate(R.layout.fragment_debug_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSettingsBinding bind(@NonNull final View rootView) {
    int id;
    // Children are checked in the order appVersion, debugContainer, toolbar; the first one missing
    // ends the block with id still set to its id.
    missingId: {
      id = R.id.appVersion;
      final TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.debugContainer;
      final FrameLayout debugContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDebugSettingsBinding((LinearLayout) rootView, appVersion, debugContainer,
          toolbar);
    }
    // getResourceName turns the int id into a package:type/entry name, for example one ending in
    // id/toolbar, so the message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
