/*
 * Inflates and checks the shimmer_home placeholder tree. bind walks the root's children in a fixed
 * order, requiring header, shimmerBottomTab, shimmerHome, shimmerNewsFeed and shimmerTopTab, and
 * certain children inside both tab containers. Only the root, background, header and shimmerHome
 * are kept. The other lookups and casts just validate the layout, and the first missing required
 * id ends the walk with a NullPointerException naming it.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.NbcShimmerView;
import com.veldato.nbcots.nbcwashington.android.R;

public final class ShimmerHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * May be null, since bind does not require the background view.
   */
  public final View background;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final NbcShimmerView shimmerHome;

  /**
   * background is the only parameter that may be null.
   */
  public ShimmerHomeBinding(@NonNull final LinearLayout rootView,
      final View background, @NonNull final FrameLayout header,
      @NonNull final NbcShimmerView shimmerHome) {
    this.rootView = rootView;
    this.background = background;
    this.header = header;
    this.shimmerHome = shimmerHome;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the LinearLayout root comes back; attachToParent true needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.shimmer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHomeBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // background and guideLine are optional in this layout
      final View background = ViewBindings.findChildViewById(rootView, R.id.background);

      // The Guideline result is not kept in the binding.
      final Guideline guideLine = ViewBindings.findChildViewById(rootView, R.id.guideLine);

      // Each required lookup sets id first, so the shared throw after the block names the view not
      // found.
      id = R.id.header;
      final FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.shimmerBottomTab;
      final View shimmerBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomTab == null) {
        break missingId;
      }

      // Nested labeled blocks check the bottom tab's view1, view2 and view3 in turn. Reaching
      // break bottomTabChecked skips the throw, while a missing child breaks missingChildId and
      // throws naming it; for example a tab lacking view2 fails with view2's resource name.
      bottomTabChecked: {
        int childId;
        missingChildId: {
          childId = R.id.view1;
          if (ViewBindings.findChildViewById(shimmerBottomTab, childId) == null) {
            break missingChildId;
          }

          childId = R.id.view2;
          if (ViewBindings.findChildViewById(shimmerBottomTab, childId) == null) {
            break missingChildId;
          }

          childId = R.id.view3;
          if (ViewBindings.findChildViewById(shimmerBottomTab, childId) == null) {
            break missingChildId;
          }
          break bottomTabChecked;
        }
        final String missingChild = shimmerBottomTab.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
      }

      // ClassCastException if shimmerBottomTab is not a ConstraintLayout; the cast result is not
      // kept.
      final ConstraintLayout bottomTab = (ConstraintLayout) shimmerBottomTab;

      id = R.id.shimmerHome;
      final NbcShimmerView shimmerHome = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHome == null) {
        break missingId;
      }

      // When present, ShimmerLatestNewsBinding.bind is run for its check, which throws if the
      // section lacks titleText; the returned binding is discarded.
      final View shimmerLatestNews = ViewBindings.findChildViewById(rootView,
          R.id.shimmerLatestNewsFeed);
      if (shimmerLatestNews != null) {
        ShimmerLatestNewsBinding.bind(shimmerLatestNews);
      }

      id = R.id.shimmerNewsFeed;
      final View shimmerNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNewsFeed == null) {
        break missingId;
      }

      // Checks the news feed's type only; ClassCastException if it is not a LinearLayout.
      final LinearLayout newsFeed = (LinearLayout) shimmerNewsFeed;

      id = R.id.shimmerTopTab;
      final View shimmerTopTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopTab == null) {
        break missingId;
      }

      // Same pattern as the bottom tab, but only view1 and view2 of the top tab are required.
      topTabChecked: {
        int childId;
        missingChildId: {
          childId = R.id.view1;
          if (ViewBindings.findChildViewById(shimmerTopTab, childId) == null) {
            break missingChildId;
          }

          childId = R.id.view2;
          if (ViewBindings.findChildViewById(shimmerTopTab, childId) == null) {
            break missingChildId;
          }
          break topTabChecked;
        }
        final String missingChild = shimmerTopTab.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
      }

      // view3 and view4 of the top tab are looked up with their results ignored, so their absence
      // does not fail.
      ViewBindings.findChildViewById(shimmerTopTab, R.id.view3);
      ViewBindings.findChildViewById(shimmerTopTab, R.id.view4);
      final ConstraintLayout topTab = (ConstraintLayout) shimmerTopTab;
      // ClassCastException if the root is not a LinearLayout.
      return new ShimmerHomeBinding((LinearLayout) rootView, background, header, shimmerHome);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
