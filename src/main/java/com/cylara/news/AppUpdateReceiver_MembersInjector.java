package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppUpdateReceiver_MembersInjector implements MembersInjector<AppUpdateReceiver> {
  public AppUpdateReceiver_MembersInjector(
      ) {
  }

  @Override
  public void injectMembers(AppUpdateReceiver instance) {
  }
}
