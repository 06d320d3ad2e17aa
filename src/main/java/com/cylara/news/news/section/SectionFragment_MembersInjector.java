package com.cylara.news.news.section;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for SectionFragment; it sets no fields on the instance.
 */
@QualifierMetadata
@DaggerGenerated
public final class SectionFragment_MembersInjector implements MembersInjector<SectionFragment> {
  @Override
  public void injectMembers(SectionFragment instance) {
  }
}
