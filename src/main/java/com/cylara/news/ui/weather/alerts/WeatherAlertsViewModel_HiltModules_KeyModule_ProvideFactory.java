/*
 * Dagger factory for KeyModule's Boolean map value: get boxes what the static provide returns, and
 * provide forwards to KeyModule.provide, which gives true. The factory has no fields, so create
 * always returns the single INSTANCE instead of building a new factory.
 */
package com.cylara.news.ui.weather.alerts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WeatherAlertsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeatherAlertsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeatherAlertsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialized once, on the first call to create, and INSTANCE is built at
     * that moment.
     */
    static final WeatherAlertsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherAlertsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
