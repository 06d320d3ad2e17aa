package com.cylara.news.di;

import com.cylara.news.utils.LocationUpdateUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the LocationUpdateUtils binding declared in the weather module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideLocationUpdateUtilsFactory implements Factory<LocationUpdateUtils> {
  @Override
  public final LocationUpdateUtils get() {
    throw null;
  }
}
