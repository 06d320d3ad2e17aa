package com.cylara.news.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PlayerFragmentViewModel, reached through Hilt's view-model map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerFragmentViewModel_Factory implements Factory<PlayerFragmentViewModel> {
  /**
   * Dagger calls this each time a new instance is requested.
   */
  @Override
  public PlayerFragmentViewModel get() {
    throw null;
  }
}
