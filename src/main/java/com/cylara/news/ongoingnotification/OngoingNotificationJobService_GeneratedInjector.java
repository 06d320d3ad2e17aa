/*
 * Hilt entry point in ServiceComponent. Hilt_OngoingNotificationJobService casts its generated
 * component to this type to inject the service.
 */
package com.cylara.news.ongoingnotification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OngoingNotificationJobService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface OngoingNotificationJobService_GeneratedInjector {
  void injectService(OngoingNotificationJobService ongoingNotificationJobService);
}
