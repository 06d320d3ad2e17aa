package com.cylara.news;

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
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ConfigUtils> configUtilsProvider;

  private HomeFragment_MembersInjector(Provider<ConfigUtils> configUtilsProvider) {
    this.configUtilsProvider = configUtilsProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<ConfigUtils> configUtilsProvider) {
    return new HomeFragment_MembersInjector(configUtilsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectConfigUtils(instance, configUtilsProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.HomeFragment.configUtils")
  public static void injectConfigUtils(HomeFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
