/*
 * Supplies a StateFlow of ApiResult<WatchData> for Dagger by asking
 * AppModule.provideLiveConfigFlow to expose it from the ConfigFetchHandler. No scope is recorded,
 * so this factory puts no limit on how often AppModule is called, and the ConfigFetchHandler is
 * requested from its provider on each get(). Consumers receive a StateFlow, which carries a
 * current value and can be read but not set through this type.
 */
package com.cylara.news.di;

import com.cylara.news.config.ConfigFetchHandler;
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
public final class AppModule_ProvideLiveConfigFlowFactory implements Factory<StateFlow<ApiResult<WatchData>>> {
  private final Provider<ConfigFetchHandler> configFetchHandlerProvider;

  private AppModule_ProvideLiveConfigFlowFactory(Provider<ConfigFetchHandler> configFetchHandlerProvider) {
    this.configFetchHandlerProvider = configFetchHandlerProvider;
  }

  @Override
  public final StateFlow<ApiResult<WatchData>> get() {
    return provideLiveConfigFlow(configFetchHandlerProvider.get());
  }

  public static AppModule_ProvideLiveConfigFlowFactory create(Provider<ConfigFetchHandler> configFetchHandlerProvider) {
    return new AppModule_ProvideLiveConfigFlowFactory(configFetchHandlerProvider);
  }

  public static StateFlow<ApiResult<WatchData>> provideLiveConfigFlow(ConfigFetchHandler configFetchHandler) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveConfigFlow(configFetchHandler));
  }
}

