/*
 * Dagger factory that builds a LiveViewModel from a WatchScheduleDaemon pulled from its provider
 * on each get call.
 */
package com.cylara.news.news.live;

import com.cylara.news.data.util.WatchScheduleDaemon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  // Queried on every get call, so the provider's own scoping decides whether view models share a
  // daemon.
  private final Provider<WatchScheduleDaemon> fastLiveDaemonProvider;

  private LiveViewModel_Factory(Provider<WatchScheduleDaemon> fastLiveDaemonProvider) {
    this.fastLiveDaemonProvider = fastLiveDaemonProvider;
  }

  @Override
  public LiveViewModel get() {
    return newInstance(fastLiveDaemonProvider.get());
  }

  public static LiveViewModel_Factory create(Provider<WatchScheduleDaemon> fastLiveDaemonProvider) {
    return new LiveViewModel_Factory(fastLiveDaemonProvider);
  }

  // Static constructor path used by get, and callable directly when the daemon is already in hand.
  public static LiveViewModel newInstance(WatchScheduleDaemon fastLiveDaemon) {
    return new LiveViewModel(fastLiveDaemon);
  }
}
