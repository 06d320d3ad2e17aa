package com.cylara.news.weather;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies HourlyViewModel instances to the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyViewModel_Factory implements Factory<HourlyViewModel> {
  @Override
  public HourlyViewModel get() {
    throw null;
  }
}
