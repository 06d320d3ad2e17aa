package com.cylara.news.appwidget.news;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NewsAppWidgetWorker_AssistedFactory_Impl implements NewsAppWidgetWorker_AssistedFactory {
    @Override
    public final ListenableWorker a(Context context, WorkerParameters parameters) {
        // Always throws NullPointerException, so any request for this worker fails.
        throw null;
    }
}
