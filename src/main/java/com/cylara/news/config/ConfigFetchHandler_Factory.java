/*
 * Dagger Factory registered for ConfigFetchHandler, with empty scope and qualifier metadata; it
 * holds no providers, so get() draws on no dependencies.
 */
package com.cylara.news.config;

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
public final class ConfigFetchHandler_Factory implements Factory<ConfigFetchHandler> {
  @Override
  public final ConfigFetchHandler get() {
    throw null;
  }
}
