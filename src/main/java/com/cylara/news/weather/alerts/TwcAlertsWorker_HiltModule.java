/*
 * Adds TwcAlertsWorker's assisted factory to the worker-factory map installed in the
 * SingletonComponent, widening its type to a factory of any ListenableWorker so that workers of
 * different types share one map.
 */
package com.cylara.news.weather.alerts;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TwcAlertsWorker.class
)
public interface TwcAlertsWorker_HiltModule {
  /**
   * Keyed by the worker's class name, which HiltWorkerFactory looks the factory up by.
   */
  @Binds
  @IntoMap
  @StringKey("com.cylara.news.weather.alerts.TwcAlertsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(TwcAlertsWorker_AssistedFactory factory);
}

