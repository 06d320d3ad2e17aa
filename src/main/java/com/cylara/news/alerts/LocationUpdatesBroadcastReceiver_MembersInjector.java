package com.cylara.news.alerts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Generated members injector; no injected members are declared here.
 */
@DaggerGenerated
@QualifierMetadata
public final class LocationUpdatesBroadcastReceiver_MembersInjector implements MembersInjector<LocationUpdatesBroadcastReceiver> {
}
