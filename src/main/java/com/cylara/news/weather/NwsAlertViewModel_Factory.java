/*
 * Declares the Dagger Factory type for NwsAlertViewModel, with metadata stating no scope and no
 * qualified dependencies.
 */
package com.cylara.news.weather;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NwsAlertViewModel_Factory implements Factory<NwsAlertViewModel> {
  @Override
  public NwsAlertViewModel get() {
    throw null;
  }
}
