/*
 * Supplies OngoingNotification for Dagger from WeatherModule.provideOngoingNotificationListener
 * with no inputs and no scope.
 */
package com.cylara.news.di;

import com.cylara.news.weather.OngoingNotification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideOngoingNotificationListenerFactory implements Factory<OngoingNotification> {

  @Override
  public final OngoingNotification get() {
    return provideOngoingNotificationListener();
  }

  public static WeatherModule_ProvideOngoingNotificationListenerFactory create() {
    // Returns the shared holder object rather than allocating a factory per request.
    return InstanceHolder.INSTANCE;
  }

  public static OngoingNotification provideOngoingNotificationListener() {
    // NullPointerException if WeatherModule returns null.
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideOngoingNotificationListener());
  }

  /**
   * Class initialization builds INSTANCE once, at first use.
   */
  private static final class InstanceHolder {
    static final WeatherModule_ProvideOngoingNotificationListenerFactory INSTANCE = new WeatherModule_ProvideOngoingNotificationListenerFactory();
  }
}
