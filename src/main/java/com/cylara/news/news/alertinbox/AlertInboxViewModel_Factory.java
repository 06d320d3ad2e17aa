package com.cylara.news.news.alertinbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlertInboxViewModel_Factory implements Factory<AlertInboxViewModel> {
  @Override
  public final AlertInboxViewModel get() {
    // Throws a NullPointerException on every call; this factory can never yield a view model.
    throw null;
  }
}
