/*
 * Fills a HomeFragment's injected fields from three providers held since creation. injectMembers
 * pulls one value from each provider, in the order config utils, news repository, custom tab
 * service controller, and passes each to a static setter that assigns the matching field. The
 * setters are static so they can be called without an injector instance. Only create builds
 * instances, because the constructor is private.
 */
package com.cylara.news;

import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.NewsRepository;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  private HomeFragment_MembersInjector(Provider<ConfigUtils> configUtilsProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<CustomTabServiceController> customTabServiceControllerProvider) {
    this.configUtilsProvider = configUtilsProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<ConfigUtils> configUtilsProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<CustomTabServiceController> customTabServiceControllerProvider) {
    return new HomeFragment_MembersInjector(configUtilsProvider, newsRepositoryProvider, customTabServiceControllerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Values are taken from the providers at injection time, so each injection sees whatever
    // instance the binding's scope supplies then.
    injectConfigUtils(instance, configUtilsProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.HomeFragment.configUtils")
  public static void injectConfigUtils(HomeFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  // The field is written directly, so it has to be reachable from this package. The annotation
  // records which field this setter targets.
  @InjectedFieldSignature("com.cylara.news.HomeFragment.newsRepository")
  public static void injectNewsRepository(HomeFragment instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  // Assigns the controller as given, and the same pattern holds for the other two setters.
  @InjectedFieldSignature("com.cylara.news.HomeFragment.customTabServiceController")
  public static void injectCustomTabServiceController(HomeFragment instance,
      CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }
}
