/*
 * Supplies HourlyViewModel instances to Dagger. create captures four providers, and each get call
 * pulls a value from every provider and hands them to newInstance, which runs the constructor. The
 * qualifier metadata records that the Context dependency is bound under ApplicationContext, so the
 * view model is given the application-level context.
 */
package com.cylara.news.weather;

import android.content.Context;
import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.config.ConfigUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for HourlyViewModel.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HourlyViewModel_Factory implements Factory<HourlyViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  // Qualified with ApplicationContext; the argument order in get must match the constructor's
  // order of preference storage, config, context and analytics.
  private final Provider<Context> appContextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private HourlyViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider, Provider<Context> appContextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.appContextProvider = appContextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // Providers are resolved on every call, so each dependency's own scoping, not this factory,
  // decides whether instances are shared between view models.
  @Override
  public HourlyViewModel get() {
    return newInstance(preferenceStorageProvider.get(), configUtilsProvider.get(), appContextProvider.get(), analyticsManagerProvider.get());
  }

  public static HourlyViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider, Provider<Context> appContextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HourlyViewModel_Factory(preferenceStorageProvider, configUtilsProvider, appContextProvider, analyticsManagerProvider);
  }

  // Static path that skips the providers; get delegates here once it has resolved all four values.
  public static HourlyViewModel newInstance(PreferenceStorage preferenceStorage, ConfigUtils configUtils, Context appContext, AnalyticsManager analyticsManager) {
    return new HourlyViewModel(preferenceStorage, configUtils, appContext, analyticsManager);
  }
}
