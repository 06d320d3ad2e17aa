/*
 * Supplies TwcAlertsManager instances by taking a PreferenceStorage and a WorkManager from the two
 * held providers and passing them to WeatherModule's provider method. create() wires the providers
 * in. get() resolves both dependencies again on every call. The static provideTwcAlertsManager
 * then rejects a null result from the module.
 */
package com.cylara.news.di;

import androidx.work.WorkManager;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.weather.twcalerts.TwcAlertsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherModule_ProvideTwcAlertsManagerFactory implements Factory<TwcAlertsManager> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<WorkManager> workManagerProvider;

  private WeatherModule_ProvideTwcAlertsManagerFactory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<WorkManager> workManagerProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public final TwcAlertsManager get() {
    // Preference storage is resolved before the work manager. Both are fetched on every call, so
    // any reuse of either one depends on the providers handed to create().
    return provideTwcAlertsManager(preferenceStorageProvider.get(), workManagerProvider.get());
  }

  public static WeatherModule_ProvideTwcAlertsManagerFactory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<WorkManager> workManagerProvider) {
    return new WeatherModule_ProvideTwcAlertsManagerFactory(preferenceStorageProvider, workManagerProvider);
  }

  // Callers that already hold both dependencies can use this without a factory instance. A null
  // from the module fails here instead of reaching the injection site.
  public static TwcAlertsManager provideTwcAlertsManager(PreferenceStorage preferenceStorage,
      WorkManager workManager) {
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideTwcAlertsManager(preferenceStorage, workManager));
  }
}
