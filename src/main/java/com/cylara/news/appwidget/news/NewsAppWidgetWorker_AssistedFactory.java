/*
 * Factory type for NewsAppWidgetWorker that takes the context and worker parameters at call time.
 */
package com.cylara.news.appwidget.news;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NewsAppWidgetWorker_AssistedFactory extends WorkerAssistedFactory<NewsAppWidgetWorker> {
}
