/*
 * Pairs each call's context and parameters with values from three providers to construct a
 * NewsAppWidgetWorker. Only the static create can build the factory. newInstance holds the
 * constructor call, so get and any other caller that already has the dependencies go through the
 * same path.
 */
package com.cylara.news.appwidget.news;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.network.api.ApiClient;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.NewsFeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds NewsAppWidgetWorker from the assisted context and parameters and the injected dependencies; the
 * assisted factory implementation delegates to {@link #get}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NewsAppWidgetWorker_Factory {
  private final Provider<ApiClient> apiClientProvider;

  // Cache of news feeds keyed by string; whether the worker shares it with other users depends on
  // how its provider is bound.
  private final Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private NewsAppWidgetWorker_Factory(Provider<ApiClient> apiClientProvider, Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  public NewsAppWidgetWorker get(Context appContext, WorkerParameters workerParams) {
    // The providers are queried on each get, in the order API client, cache, config, so every
    // worker built receives whatever the bindings yield at that moment.
    return newInstance(appContext, workerParams, apiClientProvider.get(), inMemoryCacheProvider.get(), configUtilsProvider.get());
  }

  public static NewsAppWidgetWorker_Factory create(Provider<ApiClient> apiClientProvider, Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new NewsAppWidgetWorker_Factory(apiClientProvider, inMemoryCacheProvider, configUtilsProvider);
  }

  public static NewsAppWidgetWorker newInstance(Context appContext, WorkerParameters workerParams, ApiClient apiClient, InMemoryCache<String, NewsFeed> inMemoryCache, ConfigUtils configUtils) {
    return new NewsAppWidgetWorker(appContext, workerParams, apiClient, inMemoryCache, configUtils);
  }
}
