/*
 * Supplies WsiMapDelegateManager objects by building each one with its no-argument constructor
 * instead of going through WeatherModule.
 */
package com.cylara.news.di;

import com.cylara.news.wsimap.WsiMapDelegateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideWsiMapDelegateManagerFactory implements Factory<WsiMapDelegateManager> {
  @Override
  public final WsiMapDelegateManager get() {
    // There is no caching and no null check, so every call returns a distinct new manager.
    return new WsiMapDelegateManager();
  }

  public static final class InstanceHolder {
  }
}
