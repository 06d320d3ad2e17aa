/*
 * Singleton-component entry point that Hilt_AppUpdateReceiver casts its component to, calling its
 * one method to inject an AppUpdateReceiver.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AppUpdateReceiver.class)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface AppUpdateReceiver_GeneratedInjector {
  void injectAppUpdateReceiver(AppUpdateReceiver broadcastReceiver);
}
