package com.cylara.news.appwidget.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Generated members injector for the remote views service; no members declared.
 */
@DaggerGenerated
@QualifierMetadata
public final class NewsWidgetRemoteViewsService_MembersInjector implements MembersInjector<NewsWidgetRemoteViewsService> {
}
