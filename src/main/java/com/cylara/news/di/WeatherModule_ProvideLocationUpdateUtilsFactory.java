/*
 * Supplies LocationUpdateUtils for Dagger from the application Context through
 * WeatherModule.provideLocationUpdateUtils, with no scope.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.utils.LocationUpdateUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WeatherModule_ProvideLocationUpdateUtilsFactory implements Factory<LocationUpdateUtils> {
  /**
   * The metadata marks this Context with the ApplicationContext qualifier, so it is the
   * application-wide Context.
   */
  private final Provider<Context> contextProvider;

  private WeatherModule_ProvideLocationUpdateUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final LocationUpdateUtils get() {
    // Unscoped: each call resolves the Context and asks WeatherModule again.
    return provideLocationUpdateUtils(contextProvider.get());
  }

  public static WeatherModule_ProvideLocationUpdateUtilsFactory create(Provider<Context> contextProvider) {
    return new WeatherModule_ProvideLocationUpdateUtilsFactory(contextProvider);
  }

  public static LocationUpdateUtils provideLocationUpdateUtils(Context context) {
    // A null from WeatherModule raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideLocationUpdateUtils(context));
  }
}
