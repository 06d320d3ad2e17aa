/*
 * Supplies LocationHelper for Dagger from WeatherModule.provideLocationHelper with no inputs and
 * no scope.
 */
package com.cylara.news.di;

import com.cylara.news.core.utils.WeatherLocationHelper;
import com.cylara.news.utils.LocationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideLocationHelperFactory implements Factory<LocationHelper> {

  @Override
  public final LocationHelper get() {
    return provideLocationHelper();
  }

  public static WeatherModule_ProvideLocationHelperFactory create() {
    // One shared factory object; with no scope, every get() asks WeatherModule again.
    return InstanceHolder.INSTANCE;
  }

  public static LocationHelper provideLocationHelper() {
    // NullPointerException if WeatherModule returns null.
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideLocationHelper());
  }

  /**
   * Lazy holder, created when create() first reads it.
   */
  private static final class InstanceHolder {
    static final WeatherModule_ProvideLocationHelperFactory INSTANCE = new WeatherModule_ProvideLocationHelperFactory();
  }
}
