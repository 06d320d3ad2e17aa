/*
 * Dagger factory for NewsRepository, which takes an ApiClient, an in-memory cache of NewsFeed
 * values keyed by String, and ConfigUtils. create stores the three providers. get() asks each
 * provider for a value in that order and passes the values to newInstance, which calls the
 * NewsRepository constructor.
 */
package com.cylara.news.data.repository;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.network.api.ApiClient;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.NewsFeed;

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
public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<ApiClient> apiClientProvider;

  // Typed to the exact cache parameters, so the binding must supply an InMemoryCache<String,
  // NewsFeed> rather than a cache of any other types.
  private final Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private NewsRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider,
      Provider<ConfigUtils> configUtilsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public final NewsRepository get() {
    // All three providers are queried on every call, so each get() yields a new NewsRepository
    // built from whatever instances the providers return.
    return newInstance(apiClientProvider.get(), inMemoryCacheProvider.get(), configUtilsProvider.get());
  }

  public static NewsRepository_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider,
      Provider<ConfigUtils> configUtilsProvider) {
    return new NewsRepository_Factory(apiClientProvider, inMemoryCacheProvider, configUtilsProvider);
  }

  // Builds the repository from values already in hand, with no provider lookups.
  public static NewsRepository newInstance(ApiClient apiClient,
      InMemoryCache<String, NewsFeed> inMemoryCache, ConfigUtils configUtils) {
    return new NewsRepository(apiClient, inMemoryCache, configUtils);
  }
}
