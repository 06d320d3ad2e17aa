/*
 * Supplies PlayerUtils for Dagger from PreferenceStorage and ConfigUtils through
 * AppModule.providePlayerUtils. Both dependencies stay as providers until get() runs, where
 * preference storage is resolved before config utils. Singleton scope is noted in the metadata;
 * the factory itself caches nothing.
 */
package com.cylara.news.di;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.player.utils.PlayerUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePlayerUtilsFactory implements Factory<PlayerUtils> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;
  private final Provider<ConfigUtils> configUtilsProvider;

  // Private: instances come only from create(), which takes the two providers in the same order.
  private AppModule_ProvidePlayerUtilsFactory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public final PlayerUtils get() {
    return providePlayerUtils(preferenceStorageProvider.get(), configUtilsProvider.get());
  }

  public static AppModule_ProvidePlayerUtilsFactory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new AppModule_ProvidePlayerUtilsFactory(preferenceStorageProvider, configUtilsProvider);
  }

  public static PlayerUtils providePlayerUtils(PreferenceStorage preferenceStorage, ConfigUtils configUtils) {
    // checkNotNullFromProvides rejects a null PlayerUtils with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlayerUtils(preferenceStorage, configUtils));
  }
}
