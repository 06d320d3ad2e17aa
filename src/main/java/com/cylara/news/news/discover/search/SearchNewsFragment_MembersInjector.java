/*
 * Injects three dependencies into a SearchNewsFragment: a view-binding holder factory, an
 * analytics manager and a custom-tab service controller. It holds one provider for each, and each
 * injectMembers call asks every provider for a value and assigns it directly to the matching field
 * on the fragment. The static inject methods can also be called on their own to set a single
 * field.
 */
package com.cylara.news.news.discover.search;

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
public final class SearchNewsFragment_MembersInjector implements MembersInjector<SearchNewsFragment> {
  private final Provider<ViewBindingViewHolderFactory> viewBindingFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  private SearchNewsFragment_MembersInjector(Provider<ViewBindingViewHolderFactory> viewBindingFactoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider) {
    this.viewBindingFactoryProvider = viewBindingFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
  }

  // The static factory is the only way to build one, because the constructor is private.
  public static MembersInjector<SearchNewsFragment> create(Provider<ViewBindingViewHolderFactory> viewBindingFactoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider) {
    return new SearchNewsFragment_MembersInjector(viewBindingFactoryProvider, analyticsManagerProvider, customTabServiceControllerProvider);
  }

  @Override
  public void injectMembers(SearchNewsFragment instance) {
    injectViewBindingFactory(instance, viewBindingFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
  }

  // The annotation names the exact field being set. The assignment needs that field to be
  // non-private and visible from this package.
  @InjectedFieldSignature("com.cylara.news.news.discover.search.SearchNewsFragment.viewBindingFactory")
  public static void injectViewBindingFactory(SearchNewsFragment instance, ViewBindingViewHolderFactory viewBindingFactory) {
    instance.viewBindingFactory = viewBindingFactory;
  }

  @InjectedFieldSignature("com.cylara.news.news.discover.search.SearchNewsFragment.analyticsManager")
  public static void injectAnalyticsManager(SearchNewsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.news.discover.search.SearchNewsFragment.customTabServiceController")
  public static void injectCustomTabServiceController(SearchNewsFragment instance, CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }
}
