package com.cylara.news.news.detail.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoDetailFragmentViewModel_Factory implements Factory<VideoDetailFragmentViewModel> {
  @Override
  public final VideoDetailFragmentViewModel get() {
    // Always throws, so the view model cannot be built through this factory.
    throw null;
  }
}
