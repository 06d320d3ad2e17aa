package com.cylara.news.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector that fills WeatherWidgetRemoteViewsService's injected fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class WeatherWidgetRemoteViewsService_MembersInjector implements MembersInjector<WeatherWidgetRemoteViewsService> {
  @Override
  public void injectMembers(WeatherWidgetRemoteViewsService instance) {
    throw null;
  }
}
