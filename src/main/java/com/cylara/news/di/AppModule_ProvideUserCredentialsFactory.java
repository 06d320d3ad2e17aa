package com.cylara.news.di;

import com.cylara.news.network.UserCredentialProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the UserCredentialProvider binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUserCredentialsFactory implements Factory<UserCredentialProvider> {
  @Override
  public final UserCredentialProvider get() {
    throw null;
  }
}
