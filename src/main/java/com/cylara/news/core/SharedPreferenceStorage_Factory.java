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
public final class SharedPreferenceStorage_Factory implements Factory<SharedPreferenceStorage> {
  // Dagger factory for SharedPreferenceStorage.
  @Override
  public final SharedPreferenceStorage get() {
    throw null;
  }
}
