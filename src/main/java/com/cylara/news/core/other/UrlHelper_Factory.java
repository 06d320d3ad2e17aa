package com.cylara.news.core.other;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UrlHelper_Factory implements Factory<UrlHelper> {
  // Dagger factory for UrlHelper.
  @Override
  public final UrlHelper get() {
    throw null;
  }
}
