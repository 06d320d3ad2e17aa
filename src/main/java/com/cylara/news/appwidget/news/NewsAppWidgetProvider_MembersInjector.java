package com.cylara.news.appwidget.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Generated members injector for the widget provider; it declares no members, so there is
 * nothing to set.
 */
@DaggerGenerated
@QualifierMetadata
public final class NewsAppWidgetProvider_MembersInjector implements MembersInjector<NewsAppWidgetProvider> {
    @Override
    public void injectMembers(NewsAppWidgetProvider instance) {
    }
}
