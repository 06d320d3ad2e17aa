/*
 * Entry point on the singleton component; Hilt_NewsAppWidgetProvider casts that component to this
 * type and calls inject to fill the widget provider.
 */
package com.cylara.news.appwidget.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewsAppWidgetProvider.class)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface NewsAppWidgetProvider_GeneratedInjector {
    void inject(NewsAppWidgetProvider newsAppWidgetProvider);
}
