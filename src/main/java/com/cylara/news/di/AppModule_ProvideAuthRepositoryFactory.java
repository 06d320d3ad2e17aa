/*
 * Supplies AuthRepository for Dagger from the Application and PreferenceStorage, leaving
 * construction to AppModule.provideAuthRepository. It takes the Application object rather than a
 * qualified Context, so its qualifier metadata is empty. get() looks up both providers at call
 * time, and the static method accepts ready objects for direct use.
 */
package com.cylara.news.di;

import android.app.Application;
import com.cylara.news.PreferenceStorage;
import com.cylara.news.core.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<Application> applicationProvider;
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private AppModule_ProvideAuthRepositoryFactory(Provider<Application> applicationProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.applicationProvider = applicationProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public final AuthRepository get() {
    // applicationProvider is resolved before preferenceStorageProvider because Java evaluates
    // arguments left to right; a throw from the first stops the second.
    return provideAuthRepository(applicationProvider.get(), preferenceStorageProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(Provider<Application> applicationProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(applicationProvider, preferenceStorageProvider);
  }

  public static AuthRepository provideAuthRepository(Application application, PreferenceStorage preferenceStorage) {
    // checkNotNullFromProvides turns a null repository from AppModule into NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(application, preferenceStorage));
  }
}
