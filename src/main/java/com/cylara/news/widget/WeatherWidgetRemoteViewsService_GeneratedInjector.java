/*
 * Entry point on the service component through which the service's base class, during onCreate,
 * asks Dagger to fill the service's injected fields.
 */
package com.cylara.news.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeatherWidgetRemoteViewsService.class
)
@InstallIn({ServiceComponent.class})
@GeneratedEntryPoint
public interface WeatherWidgetRemoteViewsService_GeneratedInjector {
  void injectWeatherWidgetRemoteViewsService(WeatherWidgetRemoteViewsService weatherWidgetRemoteViewsService);
}
