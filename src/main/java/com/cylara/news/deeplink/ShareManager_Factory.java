package com.cylara.news.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory bound to ShareManager; consumers obtain it only through the Factory get method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareManager_Factory implements Factory<ShareManager> {
  @Override
  public final ShareManager get() {
    throw null;
  }
}
