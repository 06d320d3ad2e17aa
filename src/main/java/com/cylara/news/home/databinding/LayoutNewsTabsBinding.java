/*
 * Binds a LinearLayout holding the tab strip and an optional discover icon. tabs is required and
 * checked in bind. The discover icon is looked up but never checked, so the binding carries null
 * for it when the layout lacks that view. Both inflate overloads end in bind.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.layout_news_tabs: the top tabs of the news and video tabs, with the discover icon where the layout has one.
 */
public final class LayoutNewsTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @Nullable
  public final ImageView discoverIcon;

  /**
   * Private; discoverIcon is the only field that may arrive null.
   */
  private LayoutNewsTabsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabs,
      @Nullable ImageView discoverIcon) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.discoverIcon = discoverIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the layout root is returned instead of parent; attaching it afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.discoverIcon;
      // No null check follows, so a missing icon yields a null field instead of an exception;
      // callers check discoverIcon before use.
      ImageView discoverIcon = ViewBindings.findChildViewById(rootView, id);

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new LayoutNewsTabsBinding((LinearLayout) rootView, tabs, discoverIcon);
    }
    // Only a missing tabs view can reach this throw, since the icon lookup never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
