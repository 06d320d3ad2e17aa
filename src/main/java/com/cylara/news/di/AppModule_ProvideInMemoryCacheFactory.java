/*
 * Supplies an InMemoryCache keyed by String and holding NewsFeed values, obtained from AppModule
 * with no inputs.
 */
package com.cylara.news.di;

import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.NewsFeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideInMemoryCacheFactory implements Factory<InMemoryCache<String, NewsFeed>> {
  @Override
  public final InMemoryCache<String, NewsFeed> get() {
    // Each call reaches AppModule again; get() keeps no cache object, so sharing one across the
    // app rests on the Singleton scope recorded above being applied wherever this factory is used.
    return provideInMemoryCache();
  }

  public static AppModule_ProvideInMemoryCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryCache<String, NewsFeed> provideInMemoryCache() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInMemoryCache());
  }

  public static final class InstanceHolder {
    /**
     * Created once on first class initialization; every create() call returns it.
     */
    static final AppModule_ProvideInMemoryCacheFactory INSTANCE = new AppModule_ProvideInMemoryCacheFactory();
  }
}
