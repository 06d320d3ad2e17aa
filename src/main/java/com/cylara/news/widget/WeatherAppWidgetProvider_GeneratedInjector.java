/*
 * Entry point on the singleton component through which the widget provider's base class asks
 * Dagger to fill the provider's injected fields.
 */
package com.cylara.news.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeatherAppWidgetProvider.class
)
@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
public interface WeatherAppWidgetProvider_GeneratedInjector {
  void injectWeatherAppWidgetProvider(WeatherAppWidgetProvider weatherAppWidgetProvider);
}
