/*
 * Supplies ConfigFetchHandler for Dagger, combining ConfigRepository, IConfigDataStore and
 * PreferenceStorage through AppModule.provideFetchHandler. None of the three is created when the
 * factory is built; get() pulls each from its provider in parameter order and passes them on.
 * Singleton scope is recorded in the metadata, while get() itself keeps no handler.
 */
package com.cylara.news.di;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.ConfigFetchHandler;
import com.cylara.news.config.IConfigDataStore;
import com.cylara.news.repository.ConfigRepository;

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
public final class AppModule_ProvideFetchHandlerFactory implements Factory<ConfigFetchHandler> {
  // Field order matches the parameters of provideFetchHandler, which get() relies on when it
  // forwards them by position.
  private final Provider<ConfigRepository> repositoryProvider;
  private final Provider<IConfigDataStore> dataStoreProvider;
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private AppModule_ProvideFetchHandlerFactory(Provider<ConfigRepository> repositoryProvider, Provider<IConfigDataStore> dataStoreProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public final ConfigFetchHandler get() {
    // Resolution order is repository, data store, then preference storage; if the repository
    // provider throws, the other two are never asked.
    return provideFetchHandler(repositoryProvider.get(), dataStoreProvider.get(), preferenceStorageProvider.get());
  }

  public static AppModule_ProvideFetchHandlerFactory create(Provider<ConfigRepository> repositoryProvider, Provider<IConfigDataStore> dataStoreProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new AppModule_ProvideFetchHandlerFactory(repositoryProvider, dataStoreProvider, preferenceStorageProvider);
  }

  public static ConfigFetchHandler provideFetchHandler(ConfigRepository repository, IConfigDataStore dataStore, PreferenceStorage preferenceStorage) {
    // NullPointerException on a null handler from AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFetchHandler(repository, dataStore, preferenceStorage));
  }
}
