/*
 * Factory for SectionViewModel's key-set entry. It needs no dependencies and every get returns
 * Boolean.TRUE, matching the module's provide method.
 */
package com.cylara.news.news.section;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Holds a single shared factory instance, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static final SectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
