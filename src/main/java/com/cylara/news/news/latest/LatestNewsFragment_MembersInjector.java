package com.cylara.news.news.latest;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LatestNewsFragment_MembersInjector implements MembersInjector<LatestNewsFragment> {
  /**
   * This fragment has no fields for this injector to set.
   */
  @Override
  public void injectMembers(LatestNewsFragment instance) {
  }
}
