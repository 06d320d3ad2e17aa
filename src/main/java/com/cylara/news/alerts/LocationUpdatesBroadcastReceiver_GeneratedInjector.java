/*
 * Entry point on the singleton component; the location-update receiver's base class casts that
 * component to this type and calls inject to fill the receiver's fields.
 */
package com.cylara.news.alerts;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LocationUpdatesBroadcastReceiver.class)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface LocationUpdatesBroadcastReceiver_GeneratedInjector {
    void inject(LocationUpdatesBroadcastReceiver locationUpdatesBroadcastReceiver);
}
