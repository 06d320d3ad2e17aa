/*
 * Supplies AnalyticsDispatcher for Dagger by handing IConfigDataStore to
 * AppModule.providesAnalyticsDispatcher.
 */
package com.cylara.news.di;

import com.cylara.news.analytics.AnalyticsDispatcher;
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
public final class AppModule_ProvidesAnalyticsDispatcherFactory implements Factory<AnalyticsDispatcher> {
  // The dispatcher depends on the config data store directly, not on ConfigUtils or
  // AnalyticsManager, so this factory builds it without either.
  private final Provider<IConfigDataStore> dataStoreProvider;

  private AppModule_ProvidesAnalyticsDispatcherFactory(Provider<IConfigDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public final AnalyticsDispatcher get() {
    // The data store is obtained only when get() runs; building the factory requests nothing.
    return providesAnalyticsDispatcher(dataStoreProvider.get());
  }

  public static AppModule_ProvidesAnalyticsDispatcherFactory create(Provider<IConfigDataStore> dataStoreProvider) {
    return new AppModule_ProvidesAnalyticsDispatcherFactory(dataStoreProvider);
  }

  public static AnalyticsDispatcher providesAnalyticsDispatcher(IConfigDataStore dataStore) {
    // A null from AppModule yields NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAnalyticsDispatcher(dataStore));
  }
}
