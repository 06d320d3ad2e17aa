/*
 * Fills nine TopNewsFragment fields from providers passed to create. injectMembers calls get on
 * each provider and writes the result through the matching static setter, in a fixed order. Each
 * setter can also be called alone to assign a single field. Two providers yield the same
 * ViewBindingViewHolderFactory type for two separate fields, bindingViewHolderFactory and
 * viewHolderFactory.
 */
package com.cylara.news.news.topnews;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.adapter.ViewBindingViewHolderFactory;
import com.cylara.news.analytics.AnalyticsDispatcher;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.other.UrlHelper;
import com.cylara.news.player.utils.PlayerUtils;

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
public final class TopNewsFragment_MembersInjector implements MembersInjector<TopNewsFragment> {
  // Feeds bindingViewHolderFactory; it has the same type as viewHolderFactoryProvider but is kept
  // as a separate binding, so each field gets whatever its own provider returns.
  private final Provider<ViewBindingViewHolderFactory> bindingViewHolderFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<PlayerUtils> playerUtilsProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  // Second ViewBindingViewHolderFactory source, which feeds viewHolderFactory; swapping it with
  // the first in create would silently swap the two fields' values.
  private final Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider;

  // Private, so instances come from create; providers are stored unresolved, so nothing is built
  // until injectMembers runs.
  private TopNewsFragment_MembersInjector(Provider<ViewBindingViewHolderFactory> bindingViewHolderFactoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<UrlHelper> urlHelperProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<PlayerUtils> playerUtilsProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider) {
    this.bindingViewHolderFactoryProvider = bindingViewHolderFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.playerUtilsProvider = playerUtilsProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  // Arguments must follow the constructor's order, since two parameters share the
  // ViewBindingViewHolderFactory type and the compiler cannot catch a swap between them.
  public static MembersInjector<TopNewsFragment> create(Provider<ViewBindingViewHolderFactory> bindingViewHolderFactoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<UrlHelper> urlHelperProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<PlayerUtils> playerUtilsProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider) {
    return new TopNewsFragment_MembersInjector(bindingViewHolderFactoryProvider, analyticsManagerProvider, preferenceStorageProvider, urlHelperProvider, customTabServiceControllerProvider, configUtilsProvider, playerUtilsProvider, analyticsDispatcherProvider, viewHolderFactoryProvider);
  }

  // Fields are set one at a time; if a provider's get throws, the fields before it are already set
  // and the ones after it are left untouched.
  @Override
  public void injectMembers(TopNewsFragment instance) {
    injectBindingViewHolderFactory(instance, bindingViewHolderFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
    injectPlayerUtils(instance, playerUtilsProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    injectViewHolderFactory(instance, viewHolderFactoryProvider.get());
  }

  // Plain field write, usable on its own; the annotation records the fully qualified field name.
  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.bindingViewHolderFactory")
  public static void injectBindingViewHolderFactory(TopNewsFragment instance, ViewBindingViewHolderFactory bindingViewHolderFactory) {
    instance.bindingViewHolderFactory = bindingViewHolderFactory;
  }

  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.analyticsManager")
  public static void injectAnalyticsManager(TopNewsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.preferenceStorage")
  public static void injectPreferenceStorage(TopNewsFragment instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.urlHelper")
  public static void injectUrlHelper(TopNewsFragment instance, UrlHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.customTabServiceController")
  public static void injectCustomTabServiceController(TopNewsFragment instance, CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }

  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.configUtils")
  public static void injectConfigUtils(TopNewsFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.playerUtils")
  public static void injectPlayerUtils(TopNewsFragment instance, PlayerUtils playerUtils) {
    instance.playerUtils = playerUtils;
  }

  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.analyticsDispatcher")
  public static void injectAnalyticsDispatcher(TopNewsFragment instance, AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  // Assigns the second ViewBindingViewHolderFactory field, the last one written by injectMembers.
  @InjectedFieldSignature("com.cylara.news.news.topnews.TopNewsFragment.viewHolderFactory")
  public static void injectViewHolderFactory(TopNewsFragment instance, ViewBindingViewHolderFactory viewHolderFactory) {
    instance.viewHolderFactory = viewHolderFactory;
  }
}
