/*
 * Collects typed references to the video player screen: the player view, a player FrameLayout, an
 * end-video card, two ProgressBars, an error TextView, a resume overlay, a timer ComposeView and a
 * timer FrameLayout. Both inflate overloads inflate R.layout.fragment_player and pass the root to
 * bind. bind checks all nine required children in order and either constructs the holder or throws
 * naming the first absent id. The root must be a FrameLayout, which the cast checks only after
 * every child is found.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylara.news.player.view.EndVideoCardLayout;
import com.cylara.news.videoplayer.view.NbcPlayerView;
import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Implements ViewBinding so the holder can be passed to code that knows only that interface; all
 * nine child fields are required and final.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EndVideoCardLayout endVideo;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final NbcPlayerView playerView;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final FrameLayout resumeOverlay;

  @NonNull
  public final ComposeView timerComposeView;

  @NonNull
  public final FrameLayout timerContainer;

  /**
   * loadingIndicator and progressLoader share the type ProgressBar, so mixing up their order here
   * or in bind would still compile and silently swap the two views. errorText sits before
   * loadingIndicator, the reverse of the field declarations.
   */
  private FragmentPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull EndVideoCardLayout endVideo,
      @NonNull TextView errorText,
      @NonNull ProgressBar loadingIndicator,
      @NonNull FrameLayout playerContainer,
      @NonNull NbcPlayerView playerView,
      @NonNull ProgressBar progressLoader,
      @NonNull FrameLayout resumeOverlay,
      @NonNull ComposeView timerComposeView,
      @NonNull FrameLayout timerContainer) {
    this.rootView = rootView;
    this.endVideo = endVideo;
    this.errorText = errorText;
    this.loadingIndicator = loadingIndicator;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.progressLoader = progressLoader;
    this.resumeOverlay = resumeOverlay;
    this.timerComposeView = timerComposeView;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false: the parent only provides layout params, and addView below
    // attaches, needing a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws with the resource name of the first required view that is missing.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull final View rootView) {
    // Updated before each lookup so the throw below names whichever child returned null first. The
    // lookups use the layout's snake_case ids, e.g. R.id.end_video.
    int id;
    missingId: {
      id = R.id.end_video;
      EndVideoCardLayout endVideo = ViewBindings.findChildViewById(rootView, id);
      if (endVideo == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      NbcPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This has the same type as loadingIndicator, so only the id tells these two ProgressBars
      // apart.
      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.resume_overlay;
      FrameLayout resumeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (resumeOverlay == null) {
        break missingId;
      }

      id = R.id.timer_compose_view;
      ComposeView timerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (timerComposeView == null) {
        break missingId;
      }

      id = R.id.timer_container;
      FrameLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with errorText before loadingIndicator.
      return new FragmentPlayerBinding((FrameLayout) rootView, endVideo, errorText, loadingIndicator, playerContainer, playerView, progressLoader, resumeOverlay, timerComposeView, timerContainer);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
