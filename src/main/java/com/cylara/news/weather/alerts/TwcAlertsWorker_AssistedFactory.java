package com.cylara.news.weather.alerts;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Injectable factory for {@link TwcAlertsWorker}.
 */
@AssistedFactory
public interface TwcAlertsWorker_AssistedFactory extends WorkerAssistedFactory<TwcAlertsWorker> {}
