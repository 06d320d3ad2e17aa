package com.cylara.news.di;

import com.cylara.news.data.repository.WeatherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the WeatherRepository binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideWeatherRepositoryFactory implements Factory<WeatherRepository> {
  @Override
  public final WeatherRepository get() {
    throw null;
  }
}
