package com.cylara.news.weather.alerts;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Singleton-scoped module so the worker factory is available app-wide to WorkManager.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TwcAlertsWorker.class
)
public interface TwcAlertsWorker_HiltModule {
}
