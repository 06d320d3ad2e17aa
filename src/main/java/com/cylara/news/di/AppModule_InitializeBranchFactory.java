package com.cylara.news.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.branch.referral.Branch;

/**
 * Dagger factory for the Branch instance supplied by the app module's initializeBranch binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_InitializeBranchFactory implements Factory<Branch> {
  @Override
  public final Branch get() {
    throw null;
  }
}
