/*
 * Supplies PushNotificationTagsManager for Dagger from the application Context through
 * AppModule.providePushNotificationTagsManager. The Context provider is read only inside get(),
 * and the result is null-checked before it is returned. Singleton scope is recorded in the
 * metadata and not applied by get() itself.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.news.notifications.PushNotificationTagsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvidePushNotificationTagsManagerFactory implements Factory<PushNotificationTagsManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvidePushNotificationTagsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final PushNotificationTagsManager get() {
    return providePushNotificationTagsManager(contextProvider.get());
  }

  public static AppModule_ProvidePushNotificationTagsManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePushNotificationTagsManagerFactory(contextProvider);
  }

  public static PushNotificationTagsManager providePushNotificationTagsManager(Context context) {
    // Throws NullPointerException rather than return a null manager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushNotificationTagsManager(context));
  }
}
