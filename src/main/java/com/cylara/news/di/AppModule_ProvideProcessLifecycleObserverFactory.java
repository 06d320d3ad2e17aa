/*
 * Supplies ProcessLifeCycleObserver for Dagger by gathering six dependencies (application Context,
 * ConfigFetchHandler, PreferenceStorage, AnalyticsManager, ConfigUtils, ComScoreManager) and
 * passing them to AppModule.provideProcessLifecycleObserver. The factory keeps only providers, so
 * none of these objects exists until get() runs, and then each is requested in parameter order.
 * The static method accepts ready objects and applies the same null check for callers that bypass
 * the providers. Singleton scope appears only in the metadata; get() itself builds through
 * AppModule every time.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.config.ConfigFetchHandler;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.news.ProcessLifeCycleObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideProcessLifecycleObserverFactory implements Factory<ProcessLifeCycleObserver> {
  /**
   * Six provider fields, each used once per get(); keep their order matched to the constructor,
   * create() and the static method when changing dependencies.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ConfigFetchHandler> configFetchHandlerProvider;
  private final Provider<PreferenceStorage> preferenceStorageProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<ConfigUtils> configUtilsProvider;
  private final Provider<ComScoreManager> comScoreManagerProvider;

  private AppModule_ProvideProcessLifecycleObserverFactory(Provider<Context> contextProvider, Provider<ConfigFetchHandler> configFetchHandlerProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<ComScoreManager> comScoreManagerProvider) {
    this.contextProvider = contextProvider;
    this.configFetchHandlerProvider = configFetchHandlerProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
  }

  @Override
  public final ProcessLifeCycleObserver get() {
    // Resolution order is context, configFetchHandler, preferenceStorage, analyticsManager,
    // configUtils, comScoreManager; if, for example, the analyticsManager provider throws,
    // configUtils and comScoreManager are never requested and no observer is built.
    return provideProcessLifecycleObserver(contextProvider.get(), configFetchHandlerProvider.get(), preferenceStorageProvider.get(), analyticsManagerProvider.get(), configUtilsProvider.get(), comScoreManagerProvider.get());
  }

  public static AppModule_ProvideProcessLifecycleObserverFactory create(Provider<Context> contextProvider, Provider<ConfigFetchHandler> configFetchHandlerProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<ComScoreManager> comScoreManagerProvider) {
    return new AppModule_ProvideProcessLifecycleObserverFactory(contextProvider, configFetchHandlerProvider, preferenceStorageProvider, analyticsManagerProvider, configUtilsProvider, comScoreManagerProvider);
  }

  public static ProcessLifeCycleObserver provideProcessLifecycleObserver(Context context, ConfigFetchHandler configFetchHandler, PreferenceStorage preferenceStorage, AnalyticsManager analyticsManager, ConfigUtils configUtils, ComScoreManager comScoreManager) {
    // A null observer from AppModule triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProcessLifecycleObserver(context, configFetchHandler, preferenceStorage, analyticsManager, configUtils, comScoreManager));
  }
}
