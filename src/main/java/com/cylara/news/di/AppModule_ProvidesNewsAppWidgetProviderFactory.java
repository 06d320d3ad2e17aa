/*
 * Supplies NewsAppWidgetProvider for Dagger from AppModule with no inputs and no scope.
 */
package com.cylara.news.di;

import com.cylara.news.appwidget.news.NewsAppWidgetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesNewsAppWidgetProviderFactory implements Factory<NewsAppWidgetProvider> {
  @Override
  public final NewsAppWidgetProvider get() {
    return providesNewsAppWidgetProvider();
  }

  public static AppModule_ProvidesNewsAppWidgetProviderFactory create() {
    // Hands out the one shared factory; it has no fields, so sharing carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static NewsAppWidgetProvider providesNewsAppWidgetProvider() {
    // NullPointerException if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNewsAppWidgetProvider());
  }

  // JVM class initialization creates INSTANCE once, on first access.
  public static final class InstanceHolder {
    static final AppModule_ProvidesNewsAppWidgetProviderFactory INSTANCE = new AppModule_ProvidesNewsAppWidgetProviderFactory();
  }
}
