/*
 * Dagger member injector that fills six fields of a SectionFragment from six providers. create
 * stores the providers. Each injectMembers call asks every provider for a value, in a fixed order,
 * and passes it to a static setter that assigns the matching field directly. The static setters
 * can also be called on their own to set a single field without the other providers.
 */
package com.cylara.news.news.section;

import com.cylara.news.adapter.ViewBindingViewHolderFactory;
import com.cylara.news.analytics.AnalyticsDispatcher;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.other.UrlHelper;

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
public final class SectionFragment_MembersInjector implements MembersInjector<SectionFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  private final Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider;

  // Private, so callers go through create, which takes the providers in the same order as this
  // constructor.
  private SectionFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<UrlHelper> urlHelperProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  // Returns the injector typed as MembersInjector of SectionFragment, and the six providers must
  // be supplied in exactly this order.
  public static MembersInjector<SectionFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<UrlHelper> urlHelperProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider) {
    return new SectionFragment_MembersInjector(analyticsManagerProvider, configUtilsProvider, urlHelperProvider, analyticsDispatcherProvider, customTabServiceControllerProvider, viewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(SectionFragment instance) {
    // Every provider is read on each injection, so the providers' own scoping decides whether the
    // fragment gets shared or fresh objects. If a provider throws, the fields assigned before it
    // stay set and the ones after it stay unset.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
    injectUrlHelper(instance, urlHelperProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
    injectViewHolderFactory(instance, viewHolderFactoryProvider.get());
  }

  // The annotation names the fully qualified field this setter writes. The write is a plain
  // assignment from this package, so that field cannot be private.
  @InjectedFieldSignature("com.cylara.news.news.section.SectionFragment.analyticsManager")
  public static void injectAnalyticsManager(SectionFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.news.section.SectionFragment.configUtils")
  public static void injectConfigUtils(SectionFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  @InjectedFieldSignature("com.cylara.news.news.section.SectionFragment.urlHelper")
  public static void injectUrlHelper(SectionFragment instance, UrlHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  @InjectedFieldSignature("com.cylara.news.news.section.SectionFragment.analyticsDispatcher")
  public static void injectAnalyticsDispatcher(SectionFragment instance, AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  @InjectedFieldSignature("com.cylara.news.news.section.SectionFragment.customTabServiceController")
  public static void injectCustomTabServiceController(SectionFragment instance, CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }

  @InjectedFieldSignature("com.cylara.news.news.section.SectionFragment.viewHolderFactory")
  public static void injectViewHolderFactory(SectionFragment instance, ViewBindingViewHolderFactory viewHolderFactory) {
    // This is the last setter in injectMembers' order, so it runs only after the five providers
    // before it have returned without throwing.
    instance.viewHolderFactory = viewHolderFactory;
  }
}
