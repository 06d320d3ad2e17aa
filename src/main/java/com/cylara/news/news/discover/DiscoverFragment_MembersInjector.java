/*
 * Fills DiscoverFragment's three injected fields from matching providers. injectMembers reads each
 * provider once per call and writes its field through a static helper, in a fixed order: analytics
 * manager, then data store, then custom-tab controller. The static helpers can also set a field
 * from an instance the caller already holds, without a provider.
 */
package com.cylara.news.news.discover;

import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.IConfigDataStore;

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
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  // Each provider is held unresolved and asked for a value only during injectMembers.
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<IConfigDataStore> dataStoreProvider;

  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  // Private, so instances come only from create.
  private DiscoverFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<IConfigDataStore> dataStoreProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
  }

  public static MembersInjector<DiscoverFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<IConfigDataStore> dataStoreProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider) {
    return new DiscoverFragment_MembersInjector(analyticsManagerProvider, dataStoreProvider, customTabServiceControllerProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // Each value is fetched right before its field is written, so if one provider throws, the
    // fields set before it stay set and the later ones stay unset.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
  }

  // The annotation names the field this helper writes.
  @InjectedFieldSignature("com.cylara.news.news.discover.DiscoverFragment.analyticsManager")
  public static void injectAnalyticsManager(DiscoverFragment instance, AnalyticsManager analyticsManager) {
    // Direct assignment, so the field must be visible from this package.
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.news.discover.DiscoverFragment.dataStore")
  public static void injectDataStore(DiscoverFragment instance, IConfigDataStore dataStore) {
    // Replaces any earlier value; nothing prevents a second injection from overwriting it.
    instance.dataStore = dataStore;
  }

  @InjectedFieldSignature("com.cylara.news.news.discover.DiscoverFragment.customTabServiceController")
  public static void injectCustomTabServiceController(DiscoverFragment instance, CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }
}
