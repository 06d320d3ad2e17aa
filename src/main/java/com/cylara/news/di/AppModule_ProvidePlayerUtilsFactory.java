package com.cylara.news.di;

import com.cylara.news.player.utils.PlayerUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the PlayerUtils binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePlayerUtilsFactory implements Factory<PlayerUtils> {
  @Override
  public final PlayerUtils get() {
    throw null;
  }
}
