package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GpsLocationReceiver_MembersInjector implements MembersInjector<GpsLocationReceiver> {
  public GpsLocationReceiver_MembersInjector(
      ) {
  }

  @Override
  public void injectMembers(GpsLocationReceiver instance) {
  }
}
