/*
 * Supplies OneTrustManager for Dagger from AppModule with no inputs and no scope.
 */
package com.cylara.news.di;

import com.cylara.news.utils.OneTrustManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOneTrustManagerFactory implements Factory<OneTrustManager> {
  @Override
  public final OneTrustManager get() {
    return provideOneTrustManager();
  }

  public static AppModule_ProvideOneTrustManagerFactory create() {
    // Returns one shared, field-less factory; each get() on it still calls AppModule.
    return InstanceHolder.INSTANCE;
  }

  public static OneTrustManager provideOneTrustManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOneTrustManager());
  }

  // The holder class puts off creating INSTANCE until create() first reads it.
  public static final class InstanceHolder {
    static final AppModule_ProvideOneTrustManagerFactory INSTANCE = new AppModule_ProvideOneTrustManagerFactory();
  }
}
