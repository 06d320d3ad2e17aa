/*
 * Creates TemperatureUnitViewModel instances for injection. create keeps two providers, get draws
 * preference storage and an analytics manager from them, and newInstance passes both to the
 * constructor.
 */
package com.cylara.news.ui.settings;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TemperatureUnitViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemperatureUnitViewModel_Factory implements Factory<TemperatureUnitViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private TemperatureUnitViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TemperatureUnitViewModel get() {
    // Each call draws from both providers again and constructs a new view model.
    return newInstance(preferenceStorageProvider.get(), analyticsManagerProvider.get());
  }

  // The private constructor makes this the entry point; the providers are stored without checks.
  public static TemperatureUnitViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TemperatureUnitViewModel_Factory(preferenceStorageProvider, analyticsManagerProvider);
  }

  // Usable without providers when both dependencies are already at hand.
  public static TemperatureUnitViewModel newInstance(PreferenceStorage preferenceStorage, AnalyticsManager analyticsManager) {
    return new TemperatureUnitViewModel(preferenceStorage, analyticsManager);
  }
}
