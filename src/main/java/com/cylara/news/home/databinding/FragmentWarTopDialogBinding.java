/*
 * Holds the views of the top story card, typed for direct use. Inflation goes through the layout
 * resource, but bind does no lookups itself. It hands the root to the binder's shared instance and
 * returns whatever binding that produces. The constructor is public, so an instance can be
 * assembled outside this class from views found elsewhere.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.news.WarTopDialogBinder;
import com.cylara.news.ui.view.ThumbnailView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.fragment_war_top_dialog: the full-screen card of the top story. The close
 * button and the station logo exist only in some layouts and may be null; motionLayout is the
 * root itself.
 */
public final class FragmentWarTopDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final ImageView close;

  @NonNull
  public final TextView headline;

  @Nullable
  public final ImageView ivStationlogo;

  @NonNull
  public final View motionLayout;

  @NonNull
  public final TextView primaryTag;

  @NonNull
  public final Button seeFullStory;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ThumbnailView thumbnail;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final ConstraintLayout warTop;

  public FragmentWarTopDialogBinding(@NonNull View rootView, @Nullable ImageView close,
      @NonNull TextView headline, @Nullable ImageView ivStationlogo, @NonNull View motionLayout,
      @NonNull TextView primaryTag, @NonNull Button seeFullStory, @NonNull TextView summary,
      @NonNull ThumbnailView thumbnail, @NonNull TextView timeStamp,
      @NonNull ConstraintLayout warTop) {
    this.rootView = rootView;
    this.close = close;
    this.headline = headline;
    this.ivStationlogo = ivStationlogo;
    this.motionLayout = motionLayout;
    this.primaryTag = primaryTag;
    this.seeFullStory = seeFullStory;
    this.summary = summary;
    this.thumbnail = thumbnail;
    this.timeStamp = timeStamp;
    this.warTop = warTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarTopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no single-argument inflate here, so callers pass a parent and flag. With false the
    // inflater returns the layout root, not parent; the root is attached by hand if asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_war_top_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups are those of WarTopDialogBinder, which the dialog uses as its binder.
   */
  @NonNull
  public static FragmentWarTopDialogBinding bind(@NonNull View rootView) {
    // Companion.getInstance() yields a shared function object and invoke applies it to rootView.
    // What happens for a missing view is decided by that function, not by this class.
    return WarTopDialogBinder.Companion.getInstance().invoke(rootView);
  }
}
