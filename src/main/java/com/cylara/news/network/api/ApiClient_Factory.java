/*
 * Declares Dagger's Factory for ApiClient with empty scope and qualifier metadata, and with no
 * providers or create method.
 */
package com.cylara.news.network.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiClient_Factory implements Factory<ApiClient> {
  @Override
  public final ApiClient get() {
    throw null;
  }
}
