/*
 * Entry point on the service component; Hilt_BaseFirebaseMessagingService casts its generated
 * component to this type to inject the service before the parent onCreate runs.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BaseFirebaseMessagingService.class)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface BaseFirebaseMessagingService_GeneratedInjector {
  void injectBaseFirebaseMessagingService(BaseFirebaseMessagingService baseFirebaseMessagingService);
}
