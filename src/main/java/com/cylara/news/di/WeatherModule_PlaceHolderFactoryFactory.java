/*
 * Supplies ViewBindingViewHolderFactory for Dagger by constructing WeatherModulePlaceHolderFactory
 * directly, without a module method.
 */
package com.cylara.news.di;

import com.cylara.news.adapter.ViewBindingViewHolderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_PlaceHolderFactoryFactory implements Factory<ViewBindingViewHolderFactory> {
  @Override
  public final ViewBindingViewHolderFactory get() {
    // A fresh object on every call; a constructor result is never null, so no check applies.
    return new WeatherModulePlaceHolderFactory();
  }

  public static final class InstanceHolder {
  }
}
