/*
 * Members injector for NbcActivity that writes no fields, because injectMembers has an empty body.
 */
package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NbcActivity_MembersInjector implements MembersInjector<NbcActivity> {
  @Override
  public void injectMembers(NbcActivity instance) {
  }
}
