/*
 * Dagger factory that builds PushNotificationTagsManager from a context provider. Every get call
 * asks the provider for a context and constructs a new manager, because nothing is cached here.
 */
package com.cylara.news.news.notifications;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for PushNotificationTagsManager: a new manager for the provided context.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationTagsManager_Factory implements Factory<PushNotificationTagsManager> {
  private final Provider<Context> contextProvider;

  // Private, so instances come only from create.
  private PushNotificationTagsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationTagsManager get() {
    // Reads the provider on each call, so two calls produce two separate managers.
    return newInstance(contextProvider.get());
  }

  public static PushNotificationTagsManager_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationTagsManager_Factory(contextProvider);
  }

  public static PushNotificationTagsManager newInstance(Context context) {
    return new PushNotificationTagsManager(context);
  }
}
