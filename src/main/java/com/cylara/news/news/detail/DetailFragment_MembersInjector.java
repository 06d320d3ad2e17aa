/*
 * Assigns DetailFragment's three injected fields: customTabService, preferenceStorage and
 * analyticsManager. injectMembers reads each provider once per call and routes the value through a
 * public static setter that writes the field directly. The setters can therefore also fill one
 * field from a value in hand, with no provider involved.
 */
package com.cylara.news.news.detail;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<CustomTabServiceController> customTabServiceProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without reading them. The parameter order must match create, which
   * forwards its arguments in the same order.
   */
  public DetailFragment_MembersInjector(Provider<CustomTabServiceController> customTabServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.customTabServiceProvider = customTabServiceProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<DetailFragment> create(Provider<CustomTabServiceController> customTabServiceProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DetailFragment_MembersInjector(customTabServiceProvider, preferenceStorageProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // Runs in a fixed order: custom tab service, preference storage, then analytics manager. A
    // provider that throws stops the injection midway and leaves the later fields unset.
    injectCustomTabService(instance, customTabServiceProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.news.detail.DetailFragment.customTabService")
  public static void injectCustomTabService(DetailFragment instance, CustomTabServiceController customTabService) {
    // Direct assignment, so the field must be reachable from this package; a null from the
    // provider is stored unchanged.
    instance.customTabService = customTabService;
  }

  @InjectedFieldSignature("com.cylara.news.news.detail.DetailFragment.preferenceStorage")
  public static void injectPreferenceStorage(DetailFragment instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.news.detail.DetailFragment.analyticsManager")
  public static void injectAnalyticsManager(DetailFragment instance, AnalyticsManager analyticsManager) {
    // This analyticsManager field belongs to DetailFragment; DetailBaseFragment_MembersInjector
    // writes a field of the same name on a different class.
    instance.analyticsManager = analyticsManager;
  }
}
