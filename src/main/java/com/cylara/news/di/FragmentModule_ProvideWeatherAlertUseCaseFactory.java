/*
 * Dagger Factory type for WeatherAlertUseCase in the fragment module, recorded with no scope and
 * no qualifier and holding no dependency providers.
 */
package com.cylara.news.di;

import com.cylara.news.weather.usecase.WeatherAlertUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FragmentModule_ProvideWeatherAlertUseCaseFactory implements Factory<WeatherAlertUseCase> {
  @Override
  public final WeatherAlertUseCase get() {
    throw null;
  }
}
