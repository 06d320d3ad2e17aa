/*
 * Supplies UserAgentProvider for Dagger from the application Context through
 * AppModule.provideUserAgentProvider.
 */
package com.cylara.news.di;

import android.content.Context;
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
public final class AppModule_ProvideUserAgentProviderFactory implements Factory<UserAgentProvider> {
  // The provider is stored, not called, at construction, so building this factory performs no
  // Context lookup.
  private final Provider<Context> contextProvider;

  private AppModule_ProvideUserAgentProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final UserAgentProvider get() {
    // AppModule_ProvideApiClientFactory takes this binding as one of its inputs, so a failure here
    // also stops ApiClient from being built.
    return provideUserAgentProvider(contextProvider.get());
  }

  public static AppModule_ProvideUserAgentProviderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideUserAgentProviderFactory(contextProvider);
  }

  public static UserAgentProvider provideUserAgentProvider(Context context) {
    // Null results raise NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserAgentProvider(context));
  }
}
