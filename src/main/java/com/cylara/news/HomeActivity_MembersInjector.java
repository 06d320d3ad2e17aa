/*
 * Fills a HomeActivity's injected fields from three providers that are held from creation onward.
 * injectMembers asks each provider for a value at call time, in the order preference storage,
 * analytics manager, config utils, and passes each value to a static setter that writes the
 * matching field directly. The static setters can also be called on their own. Instances come only
 * from create, because the constructor is private.
 */
package com.cylara.news;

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
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private HomeActivity_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigUtils> configUtilsProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigUtils> configUtilsProvider) {
    return new HomeActivity_MembersInjector(preferenceStorageProvider, analyticsManagerProvider,
        configUtilsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each provider is read when injection happens, not when the injector is made, so the
    // binding's scope decides whether a shared or a fresh object is written.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
  }

  // The setter assigns the field directly, so the field must be visible from this package. The
  // annotation names the field that this setter targets.
  @InjectedFieldSignature("com.cylara.news.HomeActivity.preferenceStorage")
  public static void injectPreferenceStorage(HomeActivity instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.HomeActivity.analyticsManager")
  public static void injectAnalyticsManager(HomeActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.HomeActivity.configUtils")
  public static void injectConfigUtils(HomeActivity instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
