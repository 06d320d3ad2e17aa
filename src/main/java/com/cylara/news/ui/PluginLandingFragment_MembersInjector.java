package com.cylara.news.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PluginLandingFragment_MembersInjector implements MembersInjector<PluginLandingFragment> {
  @Override
  public void injectMembers(PluginLandingFragment instance) {
  }
}
