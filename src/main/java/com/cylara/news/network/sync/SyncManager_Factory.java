/*
 * Declares Dagger's Factory for SyncManager, generic over a Syncable type T, with empty scope and
 * qualifier metadata and no providers.
 */
package com.cylara.news.network.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncManager_Factory<T extends Syncable> implements Factory<SyncManager<T>> {
  @Override
  public final SyncManager<T> get() {
    throw null;
  }
}
