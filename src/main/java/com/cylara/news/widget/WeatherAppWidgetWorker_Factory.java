package com.cylara.news.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marker factory class for WeatherAppWidgetWorker; it declares no members.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WeatherAppWidgetWorker_Factory {
}
