package com.cylara.news.news.discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  /**
   * Empty because DiscoverFragment declares no injected members here.
   */
  @Override
  public void injectMembers(DiscoverFragment instance) {
  }
}
