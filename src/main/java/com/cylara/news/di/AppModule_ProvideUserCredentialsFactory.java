/*
 * Supplies UserCredentialProvider for Dagger by passing AuthRepository to
 * AppModule.provideUserCredentials, so it is built from the AuthRepository binding.
 */
package com.cylara.news.di;

import com.cylara.news.core.auth.AuthRepository;
import com.cylara.news.network.UserCredentialProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded here, while the AuthRepository factory records Singleton, so each get() may
 * yield a new UserCredentialProvider over whatever AuthRepository the graph supplies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUserCredentialsFactory implements Factory<UserCredentialProvider> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private AppModule_ProvideUserCredentialsFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final UserCredentialProvider get() {
    // AuthRepository is requested only when get() runs, not when the factory is created.
    return provideUserCredentials(authRepositoryProvider.get());
  }

  public static AppModule_ProvideUserCredentialsFactory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AppModule_ProvideUserCredentialsFactory(authRepositoryProvider);
  }

  public static UserCredentialProvider provideUserCredentials(AuthRepository authRepository) {
    // NullPointerException on a null result from AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserCredentials(authRepository));
  }
}

