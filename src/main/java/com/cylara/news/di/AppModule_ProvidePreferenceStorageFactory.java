/*
 * Supplies PreferenceStorage for Dagger from the application Context through
 * AppModule.providePreferenceStorage.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.PreferenceStorage;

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
public final class AppModule_ProvidePreferenceStorageFactory implements Factory<PreferenceStorage> {
  // The metadata qualifies this Context with ApplicationContext, so the storage is built on the
  // application-wide Context, not an Activity's.
  private final Provider<Context> contextProvider;

  private AppModule_ProvidePreferenceStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final PreferenceStorage get() {
    // The Context is resolved on each get(); the factory holds no storage of its own.
    return providePreferenceStorage(contextProvider.get());
  }

  public static AppModule_ProvidePreferenceStorageFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceStorageFactory(contextProvider);
  }

  public static PreferenceStorage providePreferenceStorage(Context context) {
    // NullPointerException if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferenceStorage(context));
  }
}
