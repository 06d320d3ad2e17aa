package com.cylara.news.di;

import com.cylara.news.adapter.ViewBindingViewHolderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the app module's ViewBindingViewHolderFactory binding, distinct from the
 * weather module's one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideBindingHolderFactoryFactory implements Factory<ViewBindingViewHolderFactory> {
  @Override
  public final ViewBindingViewHolderFactory get() {
    throw null;
  }
}
