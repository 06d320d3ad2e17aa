package com.cylara.news.widget;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Implements the assisted factory that WorkManager calls to build WeatherAppWidgetWorker with
 * runtime parameters.
 */
@DaggerGenerated
public final class WeatherAppWidgetWorker_AssistedFactory_Impl implements WeatherAppWidgetWorker_AssistedFactory {
  @Override
  public ListenableWorker create(Context appContext, WorkerParameters workerParams) {
    throw null;
  }

}
