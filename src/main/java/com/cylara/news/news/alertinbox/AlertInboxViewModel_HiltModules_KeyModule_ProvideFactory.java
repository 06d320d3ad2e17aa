/*
 * Supplies the constant true value for the KeyModule key-set entry of AlertInboxViewModel. get
 * always returns Boolean.TRUE. InstanceHolder keeps one shared instance, created when the holder
 * class is first loaded.
 */
package com.cylara.news.news.alertinbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AlertInboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final AlertInboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertInboxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
