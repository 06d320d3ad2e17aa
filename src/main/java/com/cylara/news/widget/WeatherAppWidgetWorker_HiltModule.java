package com.cylara.news.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Singleton-scoped module so the worker factory is available app-wide to WorkManager.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = WeatherAppWidgetWorker.class
)
public interface WeatherAppWidgetWorker_HiltModule {
}
