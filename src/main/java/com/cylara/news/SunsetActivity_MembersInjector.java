/*
 * Sets the config utils field of a SunsetActivity from one provider; ActivityC implements
 * SunsetActivity's injector, so the value comes from activity-level bindings or their parents.
 */
package com.cylara.news;

import com.cylara.news.config.ConfigUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the activity's injected config utils when the activity is injected.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SunsetActivity_MembersInjector implements MembersInjector<SunsetActivity> {
  private final Provider<ConfigUtils> configUtilsProvider;

  private SunsetActivity_MembersInjector(Provider<ConfigUtils> configUtilsProvider) {
    this.configUtilsProvider = configUtilsProvider;
  }

  public static MembersInjector<SunsetActivity> create(Provider<ConfigUtils> configUtilsProvider) {
    return new SunsetActivity_MembersInjector(configUtilsProvider);
  }

  // Calls the provider on every injection, so injecting the same activity twice reads it twice and
  // overwrites the field.
  @Override
  public void injectMembers(SunsetActivity instance) {
    injectConfigUtils(instance, configUtilsProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.SunsetActivity.configUtils")
  public static void injectConfigUtils(SunsetActivity instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
