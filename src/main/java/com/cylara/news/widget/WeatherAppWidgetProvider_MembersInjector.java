package com.cylara.news.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector that fills WeatherAppWidgetProvider's injected fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class WeatherAppWidgetProvider_MembersInjector implements MembersInjector<WeatherAppWidgetProvider> {
  @Override
  public void injectMembers(WeatherAppWidgetProvider instance) {
    throw null;
  }
}
