package com.cylara.news.news.discover.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchNewsFragment_MembersInjector implements MembersInjector<SearchNewsFragment> {
  /**
   * This fragment has no fields for this injector to set.
   */
  @Override
  public void injectMembers(SearchNewsFragment instance) {
  }
}
