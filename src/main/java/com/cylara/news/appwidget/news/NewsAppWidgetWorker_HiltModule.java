/*
 * Adds the worker's assisted factory to a string-keyed map of WorkerAssistedFactory entries on the
 * singleton component. @Binds maps the parameter type to the return type with no method body.
 * Moving or renaming NewsAppWidgetWorker means the key string must change to match.
 */
package com.cylara.news.appwidget.news;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = NewsAppWidgetWorker.class)
@InstallIn({SingletonComponent.class})
@dagger.Module
public interface NewsAppWidgetWorker_HiltModule {
  /**
   * Keyed by the worker's class name, which HiltWorkerFactory looks the factory up by.
   */
  @Binds
  @IntoMap
  @StringKey("com.cylara.news.appwidget.news.NewsAppWidgetWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(NewsAppWidgetWorker_AssistedFactory factory);
}

