package com.cylara.news.di;

import com.cylara.news.weather.OngoingNotification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the OngoingNotification binding declared in the weather module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideOngoingNotificationListenerFactory implements Factory<OngoingNotification> {
  @Override
  public final OngoingNotification get() {
    throw null;
  }
}
