/*
 * Dagger factory for UrlHelper, which needs no dependencies: create returns one shared factory
 * instance, while every get() builds a new UrlHelper.
 */
package com.cylara.news.core.other;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UrlHelper_Factory implements Factory<UrlHelper> {
  @Override
  public final UrlHelper get() {
    return newInstance();
  }

  public static UrlHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlHelper newInstance() {
    return new UrlHelper();
  }

  // The holder class delays building the shared factory until create first touches it, and class
  // initialization runs that only once.
  private static final class InstanceHolder {
    static final UrlHelper_Factory INSTANCE = new UrlHelper_Factory();
  }
}
