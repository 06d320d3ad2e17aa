package com.cylara.news.news.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for PushNotificationTagsManager; get always throws a NullPointerException.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushNotificationTagsManager_Factory implements Factory<PushNotificationTagsManager> {
  // Always throws a NullPointerException.
  @Override
  public PushNotificationTagsManager get() {
    throw null;
  }
}
