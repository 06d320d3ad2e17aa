/*
 * Supplies CustomTabServiceController for Dagger from AppModule with no dependencies and no scope,
 * so each get() asks AppModule again.
 */
package com.cylara.news.di;

import com.cylara.news.browser.customtab.CustomTabServiceController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCustomTabServiceControllerFactory implements Factory<CustomTabServiceController> {

  @Override
  public final CustomTabServiceController get() {
    return provideCustomTabServiceController();
  }

  /**
   * The same factory object serves every caller; only the controllers it returns may differ
   * between calls.
   */
  public static AppModule_ProvideCustomTabServiceControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomTabServiceController provideCustomTabServiceController() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomTabServiceController());
  }

  /**
   * Lazy holder: the JVM creates INSTANCE the first time create() touches this class.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideCustomTabServiceControllerFactory INSTANCE = new AppModule_ProvideCustomTabServiceControllerFactory();
  }
}
