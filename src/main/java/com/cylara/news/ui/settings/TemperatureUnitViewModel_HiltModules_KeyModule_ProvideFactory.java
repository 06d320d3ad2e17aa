/*
 * Provides the constant true for TemperatureUnitViewModel's key-set entry. The factory holds no
 * state, so one shared instance serves all callers, and get delegates to the module's provide
 * method.
 */
package com.cylara.news.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TemperatureUnitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  /**
   * Hands back the holder's single instance, which is built when the holder class is first loaded.
   */
  public static TemperatureUnitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TemperatureUnitViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TemperatureUnitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemperatureUnitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
