package com.cylara.news.weather.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies WeatherAlertUseCase instances to the graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherAlertUseCase_Factory implements Factory<WeatherAlertUseCase> {
  @Override
  public WeatherAlertUseCase get() {
    throw null;
  }
}
