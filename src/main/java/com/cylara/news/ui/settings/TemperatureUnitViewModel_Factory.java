package com.cylara.news.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TemperatureUnitViewModel; get always throws when called.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TemperatureUnitViewModel_Factory implements Factory<TemperatureUnitViewModel> {
  @Override
  public final TemperatureUnitViewModel get() {
    throw null;
  }
}
