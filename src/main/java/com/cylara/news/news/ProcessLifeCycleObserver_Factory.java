/*
 * Dagger factory that builds ProcessLifeCycleObserver instances from six providers. create stores
 * the providers behind a private constructor. get resolves each provider in constructor-argument
 * order and forwards the values to newInstance, which calls the observer constructor. The empty
 * scope metadata means the binding is unscoped, so the factory keeps no instance and every get
 * yields a new observer.
 */
package com.cylara.news.news;

import android.content.Context;
import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.config.ConfigFetchHandler;
import com.cylara.news.config.ConfigUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ProcessLifeCycleObserver: a new observer from the provided context, config fetch handler, preferences, analytics, config and comScore manager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProcessLifeCycleObserver_Factory implements Factory<ProcessLifeCycleObserver> {
  // Each provider field is final and fixed at create; the factory never replaces them.
  private final Provider<Context> contextProvider;

  private final Provider<ConfigFetchHandler> configFetchHandlerProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<ComScoreManager> comScoreManagerProvider;

  // Private, so instances come only from create.
  private ProcessLifeCycleObserver_Factory(Provider<Context> contextProvider, Provider<ConfigFetchHandler> configFetchHandlerProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<ComScoreManager> comScoreManagerProvider) {
    this.contextProvider = contextProvider;
    this.configFetchHandlerProvider = configFetchHandlerProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
  }

  @Override
  public ProcessLifeCycleObserver get() {
    // Providers are resolved left to right: context, config fetch handler, preferences, analytics,
    // config, comScore. A failing provider aborts the call before the observer is built.
    return newInstance(contextProvider.get(), configFetchHandlerProvider.get(), preferenceStorageProvider.get(), analyticsManagerProvider.get(), configUtilsProvider.get(), comScoreManagerProvider.get());
  }

  // Performs no argument checks; a null provider fails only when get calls it.
  public static ProcessLifeCycleObserver_Factory create(Provider<Context> contextProvider, Provider<ConfigFetchHandler> configFetchHandlerProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<ComScoreManager> comScoreManagerProvider) {
    return new ProcessLifeCycleObserver_Factory(contextProvider, configFetchHandlerProvider, preferenceStorageProvider, analyticsManagerProvider, configUtilsProvider, comScoreManagerProvider);
  }

  // Lets callers that already hold the values build an observer without any providers.
  public static ProcessLifeCycleObserver newInstance(Context context, ConfigFetchHandler configFetchHandler, PreferenceStorage preferenceStorage, AnalyticsManager analyticsManager, ConfigUtils configUtils, ComScoreManager comScoreManager) {
    return new ProcessLifeCycleObserver(context, configFetchHandler, preferenceStorage, analyticsManager, configUtils, comScoreManager);
  }
}
