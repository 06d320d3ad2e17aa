/*
 * Implements the widget worker's assisted factory by handing the runtime context and
 * WorkerParameters to WeatherAppWidgetWorker_Factory, which supplies the four injected
 * dependencies.
 */
package com.cylara.news.widget;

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
public final class WeatherAppWidgetWorker_AssistedFactory_Impl implements WeatherAppWidgetWorker_AssistedFactory {
  private final WeatherAppWidgetWorker_Factory delegateFactory;

  WeatherAppWidgetWorker_AssistedFactory_Impl(WeatherAppWidgetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WeatherAppWidgetWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  // Wraps a single implementation in an InstanceFactory, so every request for the assisted factory
  // yields that same object, while each create call still builds a new worker.
  public static Provider<WeatherAppWidgetWorker_AssistedFactory> createFactoryProvider(WeatherAppWidgetWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WeatherAppWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }
}
