/*
 * Supplies WatchRepository for Dagger from ApiClient and ConfigUtils through
 * AppModule.provideWatchRepository. get() requests the ApiClient, then ConfigUtils, and forwards
 * both. The same WatchRepository type is an input to AppModule_ProvideLiveScheduleDaemonFactory.
 */
package com.cylara.news.di;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.WatchRepository;
import com.cylara.news.network.api.ApiClient;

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
public final class AppModule_ProvideWatchRepositoryFactory implements Factory<WatchRepository> {
  private final Provider<ApiClient> apiClientProvider;
  // Unlike the bookmark and weather repository factories, no database provider is held; only
  // network and config inputs reach this repository.
  private final Provider<ConfigUtils> configUtilsProvider;

  private AppModule_ProvideWatchRepositoryFactory(Provider<ApiClient> apiClientProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public final WatchRepository get() {
    return provideWatchRepository(apiClientProvider.get(), configUtilsProvider.get());
  }

  public static AppModule_ProvideWatchRepositoryFactory create(Provider<ApiClient> apiClientProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new AppModule_ProvideWatchRepositoryFactory(apiClientProvider, configUtilsProvider);
  }

  public static WatchRepository provideWatchRepository(ApiClient apiClient, ConfigUtils configUtils) {
    // checkNotNullFromProvides throws NullPointerException on a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWatchRepository(apiClient, configUtils));
  }
}
