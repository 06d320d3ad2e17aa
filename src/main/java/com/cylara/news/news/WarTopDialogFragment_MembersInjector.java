/*
 * Injects WarTopDialogFragment's customTabServiceController and configUtils fields. create stores
 * the two providers, and injectMembers resolves them in that order. Each value goes to a static
 * setter that writes the field directly, so both fields must be non-private and visible to this
 * package.
 */
package com.cylara.news.news;

import com.cylara.news.browser.customtab.CustomTabServiceController;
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
public final class WarTopDialogFragment_MembersInjector implements MembersInjector<WarTopDialogFragment> {
  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  // Private, so instances come only from create.
  private WarTopDialogFragment_MembersInjector(Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  public static MembersInjector<WarTopDialogFragment> create(Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new WarTopDialogFragment_MembersInjector(customTabServiceControllerProvider, configUtilsProvider);
  }

  // Every call asks the providers again, so repeat injection replaces both fields with whatever
  // the providers return at that time.
  @Override
  public void injectMembers(WarTopDialogFragment instance) {
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
  }

  // The annotation names the exact field written; the setter assigns the value without null
  // checks.
  @InjectedFieldSignature("com.cylara.news.news.WarTopDialogFragment.customTabServiceController")
  public static void injectCustomTabServiceController(WarTopDialogFragment instance, CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }

  @InjectedFieldSignature("com.cylara.news.news.WarTopDialogFragment.configUtils")
  public static void injectConfigUtils(WarTopDialogFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
