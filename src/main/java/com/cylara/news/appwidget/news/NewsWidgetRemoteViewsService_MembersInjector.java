/*
 * Holds providers for the views service's feed cache and config and writes their values straight
 * into the service's fields. injectMembers reads the cache provider first and the config provider
 * second, once per call. It assigns each value through a static setter, and each setter can also
 * be used on its own.
 */
package com.cylara.news.appwidget.news;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.NewsFeed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the views service's injected feed cache and config; called from
 * Hilt_NewsWidgetRemoteViewsService.onCreate.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NewsWidgetRemoteViewsService_MembersInjector implements MembersInjector<NewsWidgetRemoteViewsService> {
  private final Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  // Private; create is the only way to get an instance.
  private NewsWidgetRemoteViewsService_MembersInjector(Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  public static MembersInjector<NewsWidgetRemoteViewsService> create(Provider<InMemoryCache<String, NewsFeed>> inMemoryCacheProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new NewsWidgetRemoteViewsService_MembersInjector(inMemoryCacheProvider, configUtilsProvider);
  }

  @Override
  public void injectMembers(NewsWidgetRemoteViewsService instance) {
    // Values come from the providers when injection runs, so the service gets whatever the
    // bindings give at onCreate time, not what they gave when this injector was built.
    injectInMemoryCache(instance, inMemoryCacheProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService.inMemoryCache")
  public static void injectInMemoryCache(NewsWidgetRemoteViewsService instance, InMemoryCache<String, NewsFeed> inMemoryCache) {
    // Plain field assignment, so the service's field has to stay visible to this package for this
    // line to compile.
    instance.inMemoryCache = inMemoryCache;
  }

  @InjectedFieldSignature("com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService.configUtils")
  public static void injectConfigUtils(NewsWidgetRemoteViewsService instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
