/*
 * Factory for the key-set boolean of HourlyViewModel. It has no dependencies, so one shared
 * instance, held by a nested holder class, serves every create call.
 */
package com.cylara.news.weather;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HourlyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HourlyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HourlyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, relying on the JVM's
   * lazy class initialization.
   */
  public static final class InstanceHolder {
    static final HourlyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourlyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
