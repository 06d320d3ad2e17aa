/*
 * Binds one gallery slide layout: a LinearLayout root with a ZoomableImageView and three TextViews
 * for the title, description and photo credit. inflate builds the slide and passes its root to
 * bind. bind looks up the four views in that order and builds the binding only when all exist;
 * otherwise it throws, naming the first missing id.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.ui.view.ZoomableImageView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * One gallery slide: the zoomable image, then title, caption and photo credit.
 */
public final class FragmentGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom zoomable view, so a plain ImageView under this id would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final ZoomableImageView imgMap;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPhotoCredit;

  private FragmentGalleryDetailBinding(@NonNull final LinearLayout rootView,
      @NonNull final ZoomableImageView imgMap, @NonNull final TextView textTitle,
      @NonNull final TextView textDescription, @NonNull final TextView textPhotoCredit) {
    this.rootView = rootView;
    this.imgMap = imgMap;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.textPhotoCredit = textPhotoCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the slide root as the returned view even though the parent is passed for its
    // layout params. When attachToParent is true the root is added below.
    final View root = inflater.inflate(R.layout.fragment_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name of the first required view that is missing.
   */
  @NonNull
  public static FragmentGalleryDetailBinding bind(@NonNull final View rootView) {
    int id;
    // A null at any step breaks to the single throw. With textDescription missing, the message
    // ends in id/textDescription and the later textPhotoCredit lookup never runs.
    missingId: {
      id = R.id.imgMap;
      final ZoomableImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.textTitle;
      final TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textDescription;
      final TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textPhotoCredit;
      final TextView textPhotoCredit = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoCredit == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, matching the type that getRoot returns.
      return new FragmentGalleryDetailBinding((LinearLayout) rootView, imgMap, textTitle,
          textDescription, textPhotoCredit);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
