/*
 * Fills SplashFragment's configFetchHandler field. create stores a provider, and each
 * injectMembers call fetches one ConfigFetchHandler from it and passes it to the static setter.
 * The setter writes the field directly, so the field must be reachable from this package.
 */
package com.cylara.news.splash;

import com.cylara.news.config.ConfigFetchHandler;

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
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ConfigFetchHandler> configFetchHandlerProvider;

  private SplashFragment_MembersInjector(Provider<ConfigFetchHandler> configFetchHandlerProvider) {
    this.configFetchHandlerProvider = configFetchHandlerProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ConfigFetchHandler> configFetchHandlerProvider) {
    return new SplashFragment_MembersInjector(configFetchHandlerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The provider is asked on every injection, so a second injection of the same fragment
    // overwrites the field with whatever get() returns then.
    injectConfigFetchHandler(instance, configFetchHandlerProvider.get());
  }

  // Static so a caller already holding a ConfigFetchHandler can set the field without a provider.
  @InjectedFieldSignature("com.cylara.news.splash.SplashFragment.configFetchHandler")
  public static void injectConfigFetchHandler(SplashFragment instance,
      ConfigFetchHandler configFetchHandler) {
    instance.configFetchHandler = configFetchHandler;
  }
}
