package com.cylara.news.weather.alerts;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Implements the assisted factory that WorkManager calls to build TwcAlertsWorker with runtime
 * parameters.
 */
@DaggerGenerated
public final class TwcAlertsWorker_AssistedFactory_Impl implements TwcAlertsWorker_AssistedFactory {
  @Override
  public ListenableWorker create(Context appContext, WorkerParameters workerParams) {
    throw null;
  }

}
