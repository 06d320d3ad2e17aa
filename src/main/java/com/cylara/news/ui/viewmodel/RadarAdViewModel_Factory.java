/*
 * Builds RadarAdViewModel for Dagger without dependencies: get delegates to newInstance, which
 * calls the no-argument constructor, so each get returns a new view model, and create hands out a
 * new factory on every call.
 */
package com.cylara.news.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RadarAdViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RadarAdViewModel_Factory implements Factory<RadarAdViewModel> {
  private RadarAdViewModel_Factory() {
  }

  @Override
  public RadarAdViewModel get() {
    return newInstance();
  }

  public static RadarAdViewModel_Factory create() {
    return new RadarAdViewModel_Factory();
  }

  public static RadarAdViewModel newInstance() {
    return new RadarAdViewModel();
  }
}
