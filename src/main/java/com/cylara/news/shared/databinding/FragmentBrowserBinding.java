/*
 * Gives typed access to the in-app browser screen's MaterialToolbar and NbcWebView, both required.
 * inflate builds R.layout.fragment_browser and passes the root to bind, which finds the toolbar
 * and then the web view, throwing for the first one missing.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.NbcWebView;
import com.google.android.material.appbar.MaterialToolbar;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * The in-app browser screen: a toolbar over the web view.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NbcWebView webView;

  private FragmentBrowserBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialToolbar toolbar, @NonNull final NbcWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes layout params and
    // the addView below attaches, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name of the first required view that is missing.
   */
  @NonNull
  public static FragmentBrowserBinding bind(@NonNull final View rootView) {
    // Holds the id of the current lookup so the error names the missing view; with no toolbar, the
    // web view is never searched.
    int id;
    missingId: {
      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      final NbcWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException after both children are found.
      return new FragmentBrowserBinding((LinearLayout) rootView, toolbar, webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
