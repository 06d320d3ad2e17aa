/*
 * Entry point in the singleton component that the medium widget receiver base casts the generated
 * component to, so that it can inject the receiver.
 */
package com.cylara.news.widget.medium;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WeatherAppMediumWidgetProvider.class
)
@GeneratedEntryPoint
public interface WeatherAppMediumWidgetProvider_GeneratedInjector {
  void inject(WeatherAppMediumWidgetProvider weatherAppMediumWidgetProvider);
}
