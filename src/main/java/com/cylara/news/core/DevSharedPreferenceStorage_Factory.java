/*
 * Dagger factory that builds a DevSharedPreferenceStorage from a Context provider, which the
 * qualifier metadata marks as the application context. create stores the provider; each get() asks
 * it for a context and passes that to newInstance, so every call yields a new storage object.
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
public final class DevSharedPreferenceStorage_Factory implements Factory<DevSharedPreferenceStorage> {
  private final Provider<Context> contextProvider;

  private DevSharedPreferenceStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final DevSharedPreferenceStorage get() {
    return newInstance(contextProvider.get());
  }

  public static DevSharedPreferenceStorage_Factory create(Provider<Context> contextProvider) {
    return new DevSharedPreferenceStorage_Factory(contextProvider);
  }

  // Lets callers build the storage from a context they already hold, with no provider lookup.
  public static DevSharedPreferenceStorage newInstance(Context context) {
    return new DevSharedPreferenceStorage(context);
  }
}
