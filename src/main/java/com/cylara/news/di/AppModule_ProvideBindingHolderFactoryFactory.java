/*
 * Supplies ViewBindingViewHolderFactory for Dagger from AppModule with no inputs, sharing one
 * field-less factory object across all callers.
 */
package com.cylara.news.di;

import com.cylara.news.adapter.ViewBindingViewHolderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideBindingHolderFactoryFactory implements Factory<ViewBindingViewHolderFactory> {

  @Override
  public final ViewBindingViewHolderFactory get() {
    return provideBindingHolderFactory();
  }

  /**
   * Returns the shared holder instance instead of allocating; the factory has no fields, so one
   * object serves every request.
   */
  public static AppModule_ProvideBindingHolderFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewBindingViewHolderFactory provideBindingHolderFactory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBindingHolderFactory());
  }

  /**
   * The JVM initializes this nested holder class only on first access, so INSTANCE is created
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideBindingHolderFactoryFactory INSTANCE = new AppModule_ProvideBindingHolderFactoryFactory();
  }
}
