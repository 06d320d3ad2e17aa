/*
 * Supplies NbcRoomDatabase for Dagger from the application Context through
 * AppModule.providesNbcRoomDatabase.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.data.room.NbcRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesNbcRoomDatabaseFactory implements Factory<NbcRoomDatabase> {
  // Application-qualified Context, so the database is built on a Context that lives as long as the
  // process.
  private final Provider<Context> contextProvider;

  private AppModule_ProvidesNbcRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final NbcRoomDatabase get() {
    // No caching here: get() calls AppModule every time, and the Singleton metadata is what marks
    // the database as one per component.
    return providesNbcRoomDatabase(contextProvider.get());
  }

  public static AppModule_ProvidesNbcRoomDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesNbcRoomDatabaseFactory(contextProvider);
  }

  public static NbcRoomDatabase providesNbcRoomDatabase(Context context) {
    // NullPointerException on a null database.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNbcRoomDatabase(context));
  }
}
