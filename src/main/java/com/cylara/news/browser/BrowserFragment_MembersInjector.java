/*
 * Dagger members injector that copies a UrlHelper and a ConfigUtils from two providers into
 * BrowserFragment's fields. The constructor or create stores the providers. injectMembers asks
 * each provider once per call and passes the values to the static setters, which write the fields
 * directly, so those fields must be visible within this package.
 */
package com.cylara.news.browser;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.other.UrlHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets BrowserFragment's injected fields: the URL helper and the config utils.
 */
@DaggerGenerated
@QualifierMetadata
public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  private final Provider<UrlHelper> urlHelperProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  public BrowserFragment_MembersInjector(Provider<UrlHelper> urlHelperProvider,
      Provider<ConfigUtils> configUtilsProvider) {
    this.urlHelperProvider = urlHelperProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  public static MembersInjector<BrowserFragment> create(Provider<UrlHelper> urlHelperProvider,
      Provider<ConfigUtils> configUtilsProvider) {
    return new BrowserFragment_MembersInjector(urlHelperProvider, configUtilsProvider);
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    // A fresh get() runs for each fragment injected, so whether fragments share one UrlHelper
    // depends on how the provider is bound, not on this class.
    injectUrlHelper(instance, urlHelperProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
  }

  /**
   * Static, so the field can be set without an instance of this injector; the annotation string
   * names the exact field written.
   */
  @InjectedFieldSignature("com.cylara.news.browser.BrowserFragment.urlHelper")
  public static void injectUrlHelper(BrowserFragment instance, UrlHelper urlHelper) {
    instance.urlHelper = urlHelper;
  }

  @InjectedFieldSignature("com.cylara.news.browser.BrowserFragment.configUtils")
  public static void injectConfigUtils(BrowserFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
