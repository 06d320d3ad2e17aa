package com.cylara.news.di;

import com.cylara.news.network.NewsFeedCache;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.NewsFeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory exposing the news feed cache as a generic InMemoryCache keyed by String.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideInMemoryCacheFactory implements Factory<InMemoryCache<String, NewsFeed>> {
  @Override
  public final InMemoryCache<String, NewsFeed> get() {
    NewsFeedCache cache = NewsFeedCache.INSTANCE;
    Preconditions.b(cache);
    return cache;
  }

  public static final class InstanceHolder {
  }
}
