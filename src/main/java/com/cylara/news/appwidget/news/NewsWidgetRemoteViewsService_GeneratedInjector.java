/*
 * Entry point on the service component that Hilt_NewsWidgetRemoteViewsService builds for each
 * service instance; its onCreate casts that component to this type and calls inject.
 */
package com.cylara.news.appwidget.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewsWidgetRemoteViewsService.class)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface NewsWidgetRemoteViewsService_GeneratedInjector {
    void inject(NewsWidgetRemoteViewsService newsWidgetRemoteViewsService);
}
