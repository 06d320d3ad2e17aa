/*
 * Entry point installed in the activity component; the activity base casts its component to this
 * type and calls inject to fill the notification activity's fields.
 */
package com.cylara.news.old.weather.twcalerts.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TwcNotificationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TwcNotificationActivity_GeneratedInjector {
  void inject(TwcNotificationActivity unused);
}
