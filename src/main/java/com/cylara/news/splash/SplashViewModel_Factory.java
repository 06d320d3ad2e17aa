/*
 * Builds SplashViewModel instances for the container. create stores providers for
 * PreferenceStorage and ConfigUtils, and each get() pulls one value from each and hands them to
 * the constructor through newInstance. Nothing is cached here, so every get() call constructs a
 * new view model.
 */
package com.cylara.news.splash;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.ConfigUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private SplashViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ConfigUtils> configUtilsProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public final SplashViewModel get() {
    // Dependencies are fetched in constructor order, preference storage first, so a failing
    // provider stops construction before the second is asked.
    return newInstance(preferenceStorageProvider.get(), configUtilsProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<ConfigUtils> configUtilsProvider) {
    return new SplashViewModel_Factory(preferenceStorageProvider, configUtilsProvider);
  }

  // Static path for callers that already hold both dependencies and want to bypass the providers.
  public static SplashViewModel newInstance(PreferenceStorage preferenceStorage,
      ConfigUtils configUtils) {
    return new SplashViewModel(preferenceStorage, configUtils);
  }
}
