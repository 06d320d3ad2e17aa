package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseFirebaseMessagingService_MembersInjector implements MembersInjector<BaseFirebaseMessagingService> {
  public BaseFirebaseMessagingService_MembersInjector(
      ) {
  }

  @Override
  public void injectMembers(BaseFirebaseMessagingService instance) {
  }
}
