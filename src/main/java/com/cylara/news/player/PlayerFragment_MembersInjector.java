package com.cylara.news.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for PlayerFragment's injected fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  @Override
  public void injectMembers(PlayerFragment instance) {
    throw null;
  }
}
