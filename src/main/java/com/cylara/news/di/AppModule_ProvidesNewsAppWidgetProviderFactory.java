package com.cylara.news.di;

import com.cylara.news.appwidget.news.NewsAppWidgetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for NewsAppWidgetProvider; the binding takes no dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesNewsAppWidgetProviderFactory implements Factory<NewsAppWidgetProvider> {
  @Override
  public final NewsAppWidgetProvider get() {
    return new NewsAppWidgetProvider();
  }

  public static final class InstanceHolder {
  }
}
