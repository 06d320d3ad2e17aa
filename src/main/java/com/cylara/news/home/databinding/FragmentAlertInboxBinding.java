/*
 * Binds the alert inbox layout: a FrameLayout root holding a SwipeRefreshLayout, a RecyclerView
 * and an empty-state TextView. bind resolves the three in that order. inflate only creates the
 * view tree and passes its root to bind, so a layout lacking any of them fails when the binding is
 * created instead of at first use.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.fragment_alert_inbox: the alert list under pull-to-refresh, and the text shown when it is empty.
 */
public final class FragmentAlertInboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyView;

  private FragmentAlertInboxBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView list,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the return value the inflated root. With a true attachToParent the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alert_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertInboxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so on a null result the throw below names exactly that view
    // and not a later one.
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed, so every field of the binding is
      // non-null.
      return new FragmentAlertInboxBinding((FrameLayout) rootView, swipeRefresh, list, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
