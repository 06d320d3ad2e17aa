/*
 * Member injector for AlertTagListFragment that sets no fields, because injectMembers has an empty
 * body.
 */
package com.cylara.news.news.notifications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AlertTagListFragment_MembersInjector implements MembersInjector<AlertTagListFragment> {
  @Override
  public void injectMembers(AlertTagListFragment instance) {
  }
}
