/*
 * Supplies the Branch instance for Dagger by handing the application Context to
 * AppModule.initializeBranch, with Singleton scope recorded in the metadata.
 */
package com.cylara.news.di;

import android.content.Context;
import io.branch.referral.Branch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_InitializeBranchFactory implements Factory<Branch> {
  private final Provider<Context> contextProvider;

  private AppModule_InitializeBranchFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Branch get() {
    // The Context is taken from the provider only when get() runs, and this factory keeps no
    // result, so each call reaches AppModule again.
    return initializeBranch(contextProvider.get());
  }

  public static AppModule_InitializeBranchFactory create(Provider<Context> contextProvider) {
    return new AppModule_InitializeBranchFactory(contextProvider);
  }

  public static Branch initializeBranch(Context context) {
    // checkNotNullFromProvides throws NullPointerException if AppModule returns null, so callers
    // never receive a null Branch from here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.initializeBranch(context));
  }
}
