/*
 * Member injector for SectionViewModel that sets nothing, because injectMembers has an empty body.
 */
package com.cylara.news.news.section;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SectionViewModel_MembersInjector implements MembersInjector<SectionViewModel> {
  @Override
  public void injectMembers(SectionViewModel instance) {
  }
}
