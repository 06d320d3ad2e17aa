/*
 * Builds IpAddressMonitor instances for Dagger from two providers, one for a Context and one for
 * an ApiClient. The scope metadata marks the binding as a singleton and the qualifier metadata
 * names the application context. This class holds no instance itself: create wires up the
 * providers, and get pulls from them on every call.
 */
package com.cylara.news.network;

import android.content.Context;

import com.cylara.news.network.api.ApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for IpAddressMonitor, with the application context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class IpAddressMonitor_Factory implements Factory<IpAddressMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private IpAddressMonitor_Factory(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public final IpAddressMonitor get() {
    // Each call reads both providers and constructs a new monitor, fetching the context before the
    // apiClient.
    return newInstance(contextProvider.get(), apiClientProvider.get());
  }

  public static IpAddressMonitor_Factory create(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider) {
    return new IpAddressMonitor_Factory(contextProvider, apiClientProvider);
  }

  public static IpAddressMonitor newInstance(Context context, ApiClient apiClient) {
    return new IpAddressMonitor(context, apiClient);
  }
}
