package com.cylara.news.di;

import com.cylara.news.network.ApiResult;
import com.cylara.news.network.model.config.WatchData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Dagger factory for a StateFlow of ApiResult-wrapped WatchData, the live configuration stream.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLiveConfigFlowFactory implements Factory<StateFlow<ApiResult<WatchData>>> {
  @Override
  public final StateFlow<ApiResult<WatchData>> get() {
    throw null;
  }
}
