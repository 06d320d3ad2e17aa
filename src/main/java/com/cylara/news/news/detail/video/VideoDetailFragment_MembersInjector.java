package com.cylara.news.news.detail.video;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoDetailFragment_MembersInjector implements MembersInjector<VideoDetailFragment> {
  /**
   * Empty because VideoDetailFragment declares no injected members here.
   */
  @Override
  public void injectMembers(VideoDetailFragment instance) {
  }
}
