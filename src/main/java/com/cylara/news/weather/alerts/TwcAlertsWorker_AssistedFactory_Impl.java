/*
 * Implements the assisted worker factory by forwarding the runtime context and worker parameters
 * to TwcAlertsWorker_Factory, which adds the injected dependencies.
 */
package com.cylara.news.weather.alerts;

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
public final class TwcAlertsWorker_AssistedFactory_Impl implements TwcAlertsWorker_AssistedFactory {
  private final TwcAlertsWorker_Factory delegateFactory;

  TwcAlertsWorker_AssistedFactory_Impl(TwcAlertsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TwcAlertsWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  // Wraps one implementation in an InstanceFactory, so the component hands out the same factory
  // object each time, while each create call still yields a new worker.
  public static Provider<TwcAlertsWorker_AssistedFactory> createFactoryProvider(TwcAlertsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TwcAlertsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
