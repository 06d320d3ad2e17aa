package com.cylara.news.news.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardComposeViewModel_Factory implements Factory<DashboardComposeViewModel> {
  @Override
  public final DashboardComposeViewModel get() {
    // Throws a NullPointerException on every call; no DashboardComposeViewModel comes from here.
    throw null;
  }
}
