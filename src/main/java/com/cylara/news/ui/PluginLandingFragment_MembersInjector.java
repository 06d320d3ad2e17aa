/*
 * Fills PluginLandingFragment's configUtils field. create keeps a ConfigUtils provider, and
 * injectMembers asks it for a value on each call and passes the value to the static setter. The
 * setter assigns the field directly, which needs the field visible to this package.
 */
package com.cylara.news.ui;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PluginLandingFragment_MembersInjector implements MembersInjector<PluginLandingFragment> {
  private final Provider<ConfigUtils> configUtilsProvider;

  private PluginLandingFragment_MembersInjector(Provider<ConfigUtils> configUtilsProvider) {
    this.configUtilsProvider = configUtilsProvider;
  }

  public static MembersInjector<PluginLandingFragment> create(
      Provider<ConfigUtils> configUtilsProvider) {
    return new PluginLandingFragment_MembersInjector(configUtilsProvider);
  }

  @Override
  public void injectMembers(PluginLandingFragment instance) {
    // A fresh get() happens per injection, so injecting the same fragment twice replaces the field
    // with the provider's current value.
    injectConfigUtils(instance, configUtilsProvider.get());
  }

  // Static so code holding a ConfigUtils can set the field directly without a provider.
  @InjectedFieldSignature("com.cylara.news.ui.PluginLandingFragment.configUtils")
  public static void injectConfigUtils(PluginLandingFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
