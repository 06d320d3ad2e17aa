/*
 * Supplies WeatherAlertUseCase instances to Dagger from three providers: the Room database, the
 * alerts manager and the push notification tags manager. create stores the providers, and each get
 * resolves all three and passes them to newInstance, which calls the constructor, so the factory
 * keeps no instance between calls.
 */
package com.cylara.news.weather.usecase;

import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.news.notifications.PushNotificationTagsManager;
import com.cylara.news.weather.twcalerts.TwcAlertsManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherAlertUseCase_Factory implements Factory<WeatherAlertUseCase> {
  private final Provider<NbcRoomDatabase> nbcRoomDatabaseProvider;

  private final Provider<TwcAlertsManager> twcAlertsManagerProvider;

  /**
   * Passed to the use case as its alert tag manager; the provider and the parameter have different
   * names but carry the same dependency.
   */
  private final Provider<PushNotificationTagsManager> alertTagManagerProvider;

  private WeatherAlertUseCase_Factory(Provider<NbcRoomDatabase> nbcRoomDatabaseProvider,
      Provider<TwcAlertsManager> twcAlertsManagerProvider,
      Provider<PushNotificationTagsManager> alertTagManagerProvider) {
    this.nbcRoomDatabaseProvider = nbcRoomDatabaseProvider;
    this.twcAlertsManagerProvider = twcAlertsManagerProvider;
    this.alertTagManagerProvider = alertTagManagerProvider;
  }

  @Override
  public WeatherAlertUseCase get() {
    // Resolution follows the constructor's order of database, alerts manager, then tag manager;
    // nothing is cached here, so sharing depends on how each dependency is scoped.
    return newInstance(nbcRoomDatabaseProvider.get(), twcAlertsManagerProvider.get(), alertTagManagerProvider.get());
  }

  public static WeatherAlertUseCase_Factory create(Provider<NbcRoomDatabase> nbcRoomDatabaseProvider,
      Provider<TwcAlertsManager> twcAlertsManagerProvider,
      Provider<PushNotificationTagsManager> alertTagManagerProvider) {
    return new WeatherAlertUseCase_Factory(nbcRoomDatabaseProvider, twcAlertsManagerProvider, alertTagManagerProvider);
  }

  public static WeatherAlertUseCase newInstance(NbcRoomDatabase nbcRoomDatabase,
      TwcAlertsManager twcAlertsManager, PushNotificationTagsManager alertTagManager) {
    return new WeatherAlertUseCase(nbcRoomDatabase, twcAlertsManager, alertTagManager);
  }
}
