package com.cylara.news.news.section;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for SectionViewModel; get always throws a NullPointerException.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SectionViewModel_Factory implements Factory<SectionViewModel> {
  // Always throws a NullPointerException.
  @Override
  public SectionViewModel get() {
    throw null;
  }
}
