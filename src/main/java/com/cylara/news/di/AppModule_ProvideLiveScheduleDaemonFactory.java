/*
 * Supplies WatchScheduleDaemon for Dagger by passing the NbcRoomDatabase, the WatchRepository and
 * the watch-config StateFlow to AppModule.provideLiveScheduleDaemon. The StateFlow parameter has
 * the same unqualified type as the binding from AppModule_ProvideLiveConfigFlowFactory, so that is
 * the flow the daemon is given. No scope is recorded, and get() resolves all three providers and
 * then calls AppModule each time.
 */
package com.cylara.news.di;

import com.cylara.news.data.repository.WatchRepository;
import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.data.util.WatchScheduleDaemon;
import com.cylara.news.network.ApiResult;
import com.cylara.news.network.model.config.WatchData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.StateFlow;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLiveScheduleDaemonFactory implements Factory<WatchScheduleDaemon> {
  private final Provider<NbcRoomDatabase> nbcRoomDatabaseProvider;
  private final Provider<WatchRepository> watchRepositoryProvider;
  /**
   * The daemon receives the StateFlow object itself rather than one snapshot, so it can observe
   * values that arrive later.
   */
  private final Provider<StateFlow<ApiResult<WatchData>>> watchConfigStateProvider;

  private AppModule_ProvideLiveScheduleDaemonFactory(Provider<NbcRoomDatabase> nbcRoomDatabaseProvider, Provider<WatchRepository> watchRepositoryProvider, Provider<StateFlow<ApiResult<WatchData>>> watchConfigStateProvider) {
    this.nbcRoomDatabaseProvider = nbcRoomDatabaseProvider;
    this.watchRepositoryProvider = watchRepositoryProvider;
    this.watchConfigStateProvider = watchConfigStateProvider;
  }

  @Override
  public final WatchScheduleDaemon get() {
    // Arguments resolve the database first, the repository second and the flow last; a throw from
    // any provider stops the rest.
    return provideLiveScheduleDaemon(nbcRoomDatabaseProvider.get(), watchRepositoryProvider.get(), watchConfigStateProvider.get());
  }

  public static AppModule_ProvideLiveScheduleDaemonFactory create(Provider<NbcRoomDatabase> nbcRoomDatabaseProvider, Provider<WatchRepository> watchRepositoryProvider, Provider<StateFlow<ApiResult<WatchData>>> watchConfigStateProvider) {
    return new AppModule_ProvideLiveScheduleDaemonFactory(nbcRoomDatabaseProvider, watchRepositoryProvider, watchConfigStateProvider);
  }

  public static WatchScheduleDaemon provideLiveScheduleDaemon(NbcRoomDatabase nbcRoomDatabase, WatchRepository watchRepository, StateFlow<ApiResult<WatchData>> watchConfigState) {
    // A null daemon from AppModule becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveScheduleDaemon(nbcRoomDatabase, watchRepository, watchConfigState));
  }
}

