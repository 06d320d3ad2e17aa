/*
 * Dagger Factory type for WatchScheduleDaemon, recorded with empty scope and qualifier metadata,
 * so it is neither scoped nor qualified.
 */
package com.cylara.news.data.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchScheduleDaemon_Factory implements Factory<WatchScheduleDaemon> {
  @Override
  public final WatchScheduleDaemon get() {
    throw null;
  }
}
