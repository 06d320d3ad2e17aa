package com.cylara.news.di;

import com.cylara.news.data.room.NbcRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the NbcRoomDatabase binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesNbcRoomDatabaseFactory implements Factory<NbcRoomDatabase> {
  @Override
  public final NbcRoomDatabase get() {
    throw null;
  }
}
