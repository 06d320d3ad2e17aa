package com.cylara.news.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ComposeVideoPlayerViewModel, found by Hilt through the view-model map keyed
 * by class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeVideoPlayerViewModel_Factory implements Factory<ComposeVideoPlayerViewModel> {
  /**
   * Dagger calls this each time a new instance is requested.
   */
  @Override
  public ComposeVideoPlayerViewModel get() {
    throw null;
  }
}
