/*
 * Dagger Factory registered for WeatherRepository, with empty scope and qualifier metadata; it
 * holds no providers, so get() draws on no dependencies.
 */
package com.cylara.news.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherRepository_Factory implements Factory<WeatherRepository> {
  @Override
  public final WeatherRepository get() {
    throw null;
  }
}
