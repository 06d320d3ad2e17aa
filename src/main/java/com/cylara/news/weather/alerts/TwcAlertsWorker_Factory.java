package com.cylara.news.weather.alerts;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marker factory class for TwcAlertsWorker; it declares no members.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TwcAlertsWorker_Factory {
}
