/*
 * Supplies ApiClient for Dagger from an application Context, a UserAgentProvider and a
 * UserCredentialProvider, leaving construction to AppModule.provideApiClient. get() resolves the
 * three providers at call time and passes the values straight through, and the static
 * provideApiClient accepts ready objects instead. Singleton scope is only recorded in the
 * metadata; this class makes a new AppModule call on every get().
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.network.UserCredentialProvider;
import com.cylara.news.network.api.ApiClient;
import com.cylara.news.useragent.UserAgentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final Provider<Context> contextProvider;
  private final Provider<UserAgentProvider> userAgentProviderProvider;
  // Dependencies are held as providers, so none of them is created when the factory is built; they
  // are requested only when get() runs.
  private final Provider<UserCredentialProvider> userCredentialProviderProvider;

  private AppModule_ProvideApiClientFactory(Provider<Context> contextProvider, Provider<UserAgentProvider> userAgentProviderProvider, Provider<UserCredentialProvider> userCredentialProviderProvider) {
    this.contextProvider = contextProvider;
    this.userAgentProviderProvider = userAgentProviderProvider;
    this.userCredentialProviderProvider = userCredentialProviderProvider;
  }

  @Override
  public final ApiClient get() {
    return provideApiClient(contextProvider.get(), userAgentProviderProvider.get(), userCredentialProviderProvider.get());
  }

  public static AppModule_ProvideApiClientFactory create(Provider<Context> contextProvider, Provider<UserAgentProvider> userAgentProviderProvider, Provider<UserCredentialProvider> userCredentialProviderProvider) {
    return new AppModule_ProvideApiClientFactory(contextProvider, userAgentProviderProvider, userCredentialProviderProvider);
  }

  public static ApiClient provideApiClient(Context context, UserAgentProvider userAgentProvider, UserCredentialProvider userCredentialProvider) {
    // A null result from AppModule raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiClient(context, userAgentProvider, userCredentialProvider));
  }
}
