package com.cylara.news.di;

import com.cylara.news.weather.twcalerts.TwcAlertsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideTwcAlertsManagerFactory implements Factory<TwcAlertsManager> {
  @Override
  public final TwcAlertsManager get() {
    throw null;
  }
}
