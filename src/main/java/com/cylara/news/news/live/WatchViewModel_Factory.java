package com.cylara.news.news.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WatchViewModel; get() never returns an instance and always throws.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchViewModel_Factory implements Factory<WatchViewModel> {
  @Override
  public final WatchViewModel get() {
    throw null;
  }
}
