/*
 * Injects NewsFragment's configUtils, preferenceStorage and analyticsManager fields from three
 * Dagger providers. create captures the providers, and injectMembers pulls one value from each and
 * hands it to a static setter that assigns the field directly. Those fields must therefore stay
 * non-private and reachable from this package. The static setters take a ready value and can set
 * one field without any provider.
 */
package com.cylara.news.news;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.config.ConfigUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private NewsFragment_MembersInjector(Provider<ConfigUtils> configUtilsProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configUtilsProvider = configUtilsProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<ConfigUtils> configUtilsProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NewsFragment_MembersInjector(configUtilsProvider, preferenceStorageProvider, analyticsManagerProvider);
  }

  // Fields are set in declaration order, with a fresh provider lookup on each call. If a provider
  // throws, the earlier fields stay set and the later ones are left untouched.
  @Override
  public void injectMembers(NewsFragment instance) {
    injectConfigUtils(instance, configUtilsProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // The annotation records the fully qualified field this setter writes.
  @InjectedFieldSignature("com.cylara.news.news.NewsFragment.configUtils")
  public static void injectConfigUtils(NewsFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  @InjectedFieldSignature("com.cylara.news.news.NewsFragment.preferenceStorage")
  public static void injectPreferenceStorage(NewsFragment instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.news.NewsFragment.analyticsManager")
  public static void injectAnalyticsManager(NewsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
