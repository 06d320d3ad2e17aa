/*
 * Supplies ConfigRepository for Dagger by handing the ApiClient to
 * AppModule.provideConfigRepository, with Singleton scope recorded in the metadata.
 */
package com.cylara.news.di;

import com.cylara.news.network.api.ApiClient;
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
public final class AppModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  // The ApiClient is pulled through this provider when get() runs, so the repository receives
  // whatever ApiClient the graph binds, and building this factory requests nothing.
  private final Provider<ApiClient> apiClientProvider;

  private AppModule_ProvideConfigRepositoryFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public final ConfigRepository get() {
    return provideConfigRepository(apiClientProvider.get());
  }

  public static AppModule_ProvideConfigRepositoryFactory create(Provider<ApiClient> apiClientProvider) {
    return new AppModule_ProvideConfigRepositoryFactory(apiClientProvider);
  }

  public static ConfigRepository provideConfigRepository(ApiClient apiClient) {
    // A null repository from AppModule fails at once with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigRepository(apiClient));
  }
}
