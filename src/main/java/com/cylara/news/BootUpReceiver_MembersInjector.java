package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BootUpReceiver_MembersInjector implements MembersInjector<BootUpReceiver> {
  public BootUpReceiver_MembersInjector(
      ) {
  }

  @Override
  public void injectMembers(BootUpReceiver instance) {
  }
}
