package com.cylara.news.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Every call to get() throws, so this factory can never produce an IpAddressMonitor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IpAddressMonitor_Factory implements Factory<IpAddressMonitor> {
  /**
   * Throws instead of returning; callers always get an exception here.
   */
  @Override
  public final IpAddressMonitor get() {
    throw null;
  }
}
