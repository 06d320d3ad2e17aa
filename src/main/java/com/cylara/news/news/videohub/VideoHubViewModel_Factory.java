package com.cylara.news.news.videohub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class VideoHubViewModel_Factory implements Factory<VideoHubViewModel> {
  /**
   * This factory always throws and never returns a view model.
   */
  @Override
  public final VideoHubViewModel get() {
    throw null;
  }
}
