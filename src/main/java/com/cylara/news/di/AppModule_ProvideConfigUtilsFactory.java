/*
 * Supplies ConfigUtils for Dagger by wrapping the IConfigDataStore binding through
 * AppModule.provideConfigUtils.
 */
package com.cylara.news.di;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.config.IConfigDataStore;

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
public final class AppModule_ProvideConfigUtilsFactory implements Factory<ConfigUtils> {
  // This provider is resolved inside get() before AppModule is called, so a failure to build the
  // data store shows up here before any ConfigUtils exists.
  private final Provider<IConfigDataStore> dataStoreProvider;

  private AppModule_ProvideConfigUtilsFactory(Provider<IConfigDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final ConfigUtils get() {
    return provideConfigUtils(dataStoreProvider.get());
  }

  public static AppModule_ProvideConfigUtilsFactory create(Provider<IConfigDataStore> dataStoreProvider) {
    return new AppModule_ProvideConfigUtilsFactory(dataStoreProvider);
  }

  public static ConfigUtils provideConfigUtils(IConfigDataStore dataStore) {
    // Throws NullPointerException if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigUtils(dataStore));
  }
}
