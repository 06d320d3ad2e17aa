/*
 * Dagger factory for SharedPreferenceStorage, fed by a Context provider that the qualifier
 * metadata marks as the application context. The constructor is private, so create is the only way
 * in. Each get() asks the provider for a context and hands it to newInstance, yielding a new
 * storage each time.
 */
package com.cylara.news.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferenceStorage_Factory implements Factory<SharedPreferenceStorage> {
  private final Provider<Context> contextProvider;

  private SharedPreferenceStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final SharedPreferenceStorage get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferenceStorage_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferenceStorage_Factory(contextProvider);
  }

  // Builds the storage directly from a given context, skipping the provider.
  public static SharedPreferenceStorage newInstance(Context context) {
    return new SharedPreferenceStorage(context);
  }
}
