/*
 * Wraps the inflated video detail layout in typed references, so fragment code reaches its views
 * without repeated lookups. Both inflate overloads funnel into bind. bind finds each required
 * child by id in a fixed order and throws NullPointerException naming the first one absent, so a
 * returned binding holds every view. The description include gets its own nested binding, and the
 * root layout doubles as videoDetailLayout.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylara.news.news.ui.atoms.LeadMediaLayout;
import com.cylara.news.shared.databinding.VideoDetailLeadVideoTextBinding;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Binding for R.layout.fragment_video_detail: the lead video with its player container and
 * description, and the recommended videos list with its landscape background.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LeadMediaLayout leadVideo;

  @NonNull
  public final VideoDetailLeadVideoTextBinding leadVideoDescription;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recommendVideos;

  @NonNull
  public final View recommendVideosBackground;

  @NonNull
  public final ConstraintLayout videoDetailLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the fields are set
   * once and never change.
   */
  private FragmentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LeadMediaLayout leadVideo,
      @NonNull VideoDetailLeadVideoTextBinding leadVideoDescription,
      @NonNull FrameLayout playerContainer,
      @NonNull RecyclerView recommendVideos,
      @NonNull View recommendVideosBackground,
      @NonNull ConstraintLayout videoDetailLayout) {
    this.rootView = rootView;
    this.leadVideo = leadVideo;
    this.leadVideoDescription = leadVideoDescription;
    this.playerContainer = playerContainer;
    this.recommendVideos = recommendVideos;
    this.recommendVideosBackground = recommendVideosBackground;
    this.videoDetailLayout = videoDetailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false makes the inflater return the layout's own root, sized with
    // parent's layout params, rather than parent itself. The root is then attached by hand, so
    // bind always receives the layout's root.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.leadVideo;
      LeadMediaLayout leadVideo = ViewBindings.findChildViewById(rootView, id);
      if (leadVideo == null) {
        break missingId;
      }

      id = R.id.leadVideoDescription;
      View leadVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (leadVideoDescription == null) {
        break missingId;
      }
      // Only the nested binding of the include is stored, not its raw View.
      VideoDetailLeadVideoTextBinding binding_leadVideoDescription = VideoDetailLeadVideoTextBinding.bind(leadVideoDescription);

      // The player is placed in the container the detail fragments play into.
      id = R.id.featured_video_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.recommendVideos;
      RecyclerView recommendVideos = ViewBindings.findChildViewById(rootView, id);
      if (recommendVideos == null) {
        break missingId;
      }

      id = R.id.recommendVideosBackground;
      View recommendVideosBackground = ViewBindings.findChildViewById(rootView, id);
      if (recommendVideosBackground == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id cannot be found that
      // way and the root is cast instead. videoDetailLayout is therefore the same object getRoot
      // returns, and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout videoDetailLayout = (ConstraintLayout) rootView;

      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, leadVideo,
          binding_leadVideoDescription, playerContainer, recommendVideos, recommendVideosBackground,
          videoDetailLayout);
    }
    // getResourceName expands the int id into its full name. For example, if recommendVideos was
    // absent, the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
