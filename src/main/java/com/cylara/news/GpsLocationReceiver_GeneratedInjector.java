/*
 * Entry point installed in the singleton component; Hilt_GpsLocationReceiver casts the component
 * to it and calls its one method to inject GpsLocationReceiver.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GpsLocationReceiver.class)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface GpsLocationReceiver_GeneratedInjector {
  void injectGpsLocationReceiver(GpsLocationReceiver broadcastReceiver);
}
