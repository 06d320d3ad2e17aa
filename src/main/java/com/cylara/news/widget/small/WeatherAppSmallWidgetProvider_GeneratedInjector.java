/*
 * Entry point in the singleton component that the small widget receiver base casts the generated
 * component to, so that it can inject that receiver.
 */
package com.cylara.news.widget.small;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WeatherAppSmallWidgetProvider.class
)
@GeneratedEntryPoint
public interface WeatherAppSmallWidgetProvider_GeneratedInjector {
  void inject(WeatherAppSmallWidgetProvider weatherAppSmallWidgetProvider);
}
