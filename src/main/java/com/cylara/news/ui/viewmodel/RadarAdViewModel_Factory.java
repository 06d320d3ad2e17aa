package com.cylara.news.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RadarAdViewModel_Factory implements Factory<RadarAdViewModel> {
  // Each call builds a new RadarAdViewModel with no arguments, so no instance is shared between
  // callers.
  @Override
  public RadarAdViewModel get() {
    return new RadarAdViewModel();
  }

  // Holds nothing.
  public static final class InstanceHolder {
  }
}
