package com.cylara.news.appwidget.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated factory marker with no providers declared.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsAppWidgetWorker_Factory {
}
