package com.cylara.news.di;

import com.cylara.news.news.notifications.PushNotificationTagsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the PushNotificationTagsManager binding declared in the app module
 * to injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePushNotificationTagsManagerFactory implements Factory<PushNotificationTagsManager> {
  @Override
  public final PushNotificationTagsManager get() {
    throw null;
  }
}
