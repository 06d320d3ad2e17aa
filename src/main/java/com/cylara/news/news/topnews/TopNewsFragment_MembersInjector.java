package com.cylara.news.news.topnews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The body is empty, so there are no injected members to set.
 */
@QualifierMetadata
@DaggerGenerated
public final class TopNewsFragment_MembersInjector implements MembersInjector<TopNewsFragment> {
  @Override
  public void injectMembers(TopNewsFragment instance) {
  }
}
