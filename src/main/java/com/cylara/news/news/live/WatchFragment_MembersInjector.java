package com.cylara.news.news.live;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for WatchFragment; it sets no fields, so injection has no effect here.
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
public final class WatchFragment_MembersInjector implements MembersInjector<WatchFragment> {
  @Override
  public void injectMembers(WatchFragment instance) {
  }
}
