package com.cylara.news.news.topnews;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TopNewsViewModel_Factory implements Factory<TopNewsViewModel> {
  /**
   * This factory always throws and never returns a view model.
   */
  @Override
  public final TopNewsViewModel get() {
    throw null;
  }
}
