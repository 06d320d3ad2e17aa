/*
 * Binds layout_onboarding_alert_tag_item: a FrameLayout root, stored as both rootView and
 * rootLayout, and a required TextView with id tag. inflate creates it detached, optionally
 * attaches it, and bind finds the tag or throws naming its id.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutOnboardingAlertTagItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tag;

  /**
   * bind passes the same FrameLayout for rootView and rootLayout.
   */
  public LayoutOnboardingAlertTagItemBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout rootLayout, @NonNull final TextView tag) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tag = tag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingAlertTagItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the FrameLayout is returned; attachToParent true requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.layout_onboarding_alert_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingAlertTagItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root itself carries the rootLayout id.
      final FrameLayout rootLayout = (FrameLayout) rootView;

      // id is set before the lookup so that on a break the message names tag via its resource
      // name.
      id = R.id.tag;
      final TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root was already cast to FrameLayout above, so a wrong root type throws
      // ClassCastException before the tag lookup.
      return new LayoutOnboardingAlertTagItemBinding((FrameLayout) rootView, rootLayout, tag);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
