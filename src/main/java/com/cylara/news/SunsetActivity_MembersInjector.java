package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No injected fields, so this does nothing when the activity is injected.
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
public final class SunsetActivity_MembersInjector implements MembersInjector<SunsetActivity> {
  @Override
  public void injectMembers(SunsetActivity instance) {
  }
}
