package com.cylara.news.news.latest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LatestViewModel_Factory implements Factory<LatestViewModel> {
  @Override
  public final LatestViewModel get() {
    throw null;
  }
}
