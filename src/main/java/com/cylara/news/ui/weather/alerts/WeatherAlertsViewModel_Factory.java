/*
 * Dagger factory for WeatherAlertsViewModel, which needs a WeatherAlertUseCase and an
 * AnalyticsManager. The factory keeps one provider for each dependency. get asks the use-case
 * provider first and the analytics provider second, then passes both values to newInstance, which
 * calls the constructor. newInstance can also be called directly with ready objects, which
 * bypasses the providers.
 */
package com.cylara.news.ui.weather.alerts;

import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.weather.usecase.WeatherAlertUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WeatherAlertsViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WeatherAlertsViewModel_Factory implements Factory<WeatherAlertsViewModel> {
  // Read on every get, so whether the use case is shared or fresh depends on how this provider is
  // scoped.
  private final Provider<WeatherAlertUseCase> weatherAlertUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private WeatherAlertsViewModel_Factory(Provider<WeatherAlertUseCase> weatherAlertUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.weatherAlertUseCaseProvider = weatherAlertUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WeatherAlertsViewModel get() {
    // Both providers are read on each call, and each get builds a new view model.
    return newInstance(weatherAlertUseCaseProvider.get(), analyticsManagerProvider.get());
  }

  public static WeatherAlertsViewModel_Factory create(
      Provider<WeatherAlertUseCase> weatherAlertUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WeatherAlertsViewModel_Factory(weatherAlertUseCaseProvider, analyticsManagerProvider);
  }

  public static WeatherAlertsViewModel newInstance(WeatherAlertUseCase weatherAlertUseCase,
      AnalyticsManager analyticsManager) {
    return new WeatherAlertsViewModel(weatherAlertUseCase, analyticsManager);
  }
}
