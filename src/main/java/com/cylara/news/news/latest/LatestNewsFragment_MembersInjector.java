/*
 * Injects four dependencies into a LatestNewsFragment: an analytics manager, preference storage, a
 * custom-tab service controller and a view-binding holder factory. One provider is kept per
 * dependency, and injectMembers queries each in turn and writes the result straight into the
 * fragment's field of the same name. The public static inject methods let a single field be set
 * without the others.
 */
package com.cylara.news.news.latest;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.adapter.ViewBindingViewHolderFactory;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.browser.customtab.CustomTabServiceController;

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
public final class LatestNewsFragment_MembersInjector implements MembersInjector<LatestNewsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  private final Provider<ViewBindingViewHolderFactory> bindingViewHolderFactoryProvider;

  private LatestNewsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<ViewBindingViewHolderFactory> bindingViewHolderFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
    this.bindingViewHolderFactoryProvider = bindingViewHolderFactoryProvider;
  }

  // The constructor is private, so instances come only from this factory method, with the
  // providers in the same order.
  public static MembersInjector<LatestNewsFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<ViewBindingViewHolderFactory> bindingViewHolderFactoryProvider) {
    return new LatestNewsFragment_MembersInjector(analyticsManagerProvider, preferenceStorageProvider, customTabServiceControllerProvider, bindingViewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(LatestNewsFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
    injectBindingViewHolderFactory(instance, bindingViewHolderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.news.latest.LatestNewsFragment.analyticsManager")
  public static void injectAnalyticsManager(LatestNewsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // The target field must be reachable from this package, because the inject methods write it
  // directly instead of using a setter.
  @InjectedFieldSignature("com.cylara.news.news.latest.LatestNewsFragment.preferenceStorage")
  public static void injectPreferenceStorage(LatestNewsFragment instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.news.latest.LatestNewsFragment.customTabServiceController")
  public static void injectCustomTabServiceController(LatestNewsFragment instance, CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }

  @InjectedFieldSignature("com.cylara.news.news.latest.LatestNewsFragment.bindingViewHolderFactory")
  public static void injectBindingViewHolderFactory(LatestNewsFragment instance, ViewBindingViewHolderFactory bindingViewHolderFactory) {
    instance.bindingViewHolderFactory = bindingViewHolderFactory;
  }
}
