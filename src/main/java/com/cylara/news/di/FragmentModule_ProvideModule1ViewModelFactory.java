/*
 * Dagger Factory type for LocationViewModel in the fragment module, with no scope, no qualifier
 * and no dependency providers.
 */
package com.cylara.news.di;

import com.cylara.news.viewmodel.LocationViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FragmentModule_ProvideModule1ViewModelFactory implements Factory<LocationViewModel> {
  @Override
  public final LocationViewModel get() {
    throw null;
  }
}
