package com.cylara.news.news.videohub;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The body is empty, so there are no injected members to set.
 */
@QualifierMetadata
@DaggerGenerated
public final class VideoHubFragment_MembersInjector implements MembersInjector<VideoHubFragment> {
  @Override
  public void injectMembers(VideoHubFragment instance) {
  }
}
