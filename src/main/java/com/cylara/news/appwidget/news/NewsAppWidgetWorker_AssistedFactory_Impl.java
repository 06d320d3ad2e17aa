/*
 * Implements the worker's assisted factory by forwarding each create call, with its context and
 * parameters, to NewsAppWidgetWorker_Factory.get, which adds the injected dependencies.
 */
package com.cylara.news.appwidget.news;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NewsAppWidgetWorker_AssistedFactory_Impl implements NewsAppWidgetWorker_AssistedFactory {
  private final NewsAppWidgetWorker_Factory delegateFactory;

  NewsAppWidgetWorker_AssistedFactory_Impl(NewsAppWidgetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsAppWidgetWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<NewsAppWidgetWorker_AssistedFactory> createFactoryProvider(NewsAppWidgetWorker_Factory delegateFactory) {
    // InstanceFactory hands out this one implementation object on every lookup, while each create
    // call still builds a fresh worker.
    return InstanceFactory.create(new NewsAppWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }
}
