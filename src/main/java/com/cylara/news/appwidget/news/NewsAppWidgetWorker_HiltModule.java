package com.cylara.news.appwidget.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Module in the singleton component that links the worker's assisted factory.
 */
@OriginatingElement(topLevelClass = NewsAppWidgetWorker.class)
@InstallIn({SingletonComponent.class})
@dagger.Module
public interface NewsAppWidgetWorker_HiltModule {
}
