package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Empty because the receiver declares no injected fields; calling it is harmless.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OneTrustReceiver_MembersInjector implements MembersInjector<OneTrustReceiver> {
  @Override
  public void injectMembers(OneTrustReceiver instance) {
  }
}
