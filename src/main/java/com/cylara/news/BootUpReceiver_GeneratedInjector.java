/*
 * Singleton-component entry point that Hilt_BootUpReceiver casts its broadcast component to, then
 * calls once to fill a BootUpReceiver's fields.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BootUpReceiver.class)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface BootUpReceiver_GeneratedInjector {
  void injectBootUpReceiver(BootUpReceiver broadcastReceiver);
}
