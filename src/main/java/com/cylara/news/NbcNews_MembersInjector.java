package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no injected fields, so injection does nothing, but the class must still exist for the
 * component to call it.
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
public final class NbcNews_MembersInjector implements MembersInjector<NbcNews> {
  @Override
  public void injectMembers(NbcNews instance) {
  }
}
