package com.cylara.news.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevSharedPreferenceStorage_Factory implements Factory<DevSharedPreferenceStorage> {
  // Dagger factory for DevSharedPreferenceStorage.
  @Override
  public final DevSharedPreferenceStorage get() {
    throw null;
  }
}
