/*
 * Dagger factory for KeyModule's Boolean map value: get boxes the result of the static provide,
 * which forwards to KeyModule.provide and so yields true. The factory holds no state, so create
 * returns one shared instance rather than a new one.
 */
package com.cylara.news.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RadarAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RadarAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RadarAdViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first call to create, which builds INSTANCE
     * then.
     */
    static final RadarAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RadarAdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
