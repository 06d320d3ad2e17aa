package com.cylara.news.widget;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Injectable factory for {@link WeatherAppWidgetWorker}.
 */
@AssistedFactory
public interface WeatherAppWidgetWorker_AssistedFactory extends WorkerAssistedFactory<WeatherAppWidgetWorker> {}
