/*
 * Dagger factory for TenDayViewModel, whose only dependency is PreferenceStorage. get reads the
 * stored provider and hands the value to newInstance, which calls the constructor, so each get
 * yields a new view model. newInstance can also be called directly with a ready storage object.
 */
package com.cylara.news.ui.weather.tenday;

import com.cylara.news.PreferenceStorage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TenDayViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TenDayViewModel_Factory implements Factory<TenDayViewModel> {
  // Consulted on every get; whether the same storage comes back each time depends on how this
  // provider is scoped.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private TenDayViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public TenDayViewModel get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static TenDayViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider) {
    return new TenDayViewModel_Factory(preferenceStorageProvider);
  }

  public static TenDayViewModel newInstance(PreferenceStorage preferenceStorage) {
    return new TenDayViewModel(preferenceStorage);
  }
}
