/*
 * Builds ShareManager objects for Dagger by taking a DeeplinkAssist from a provider when get()
 * runs and passing it to the ShareManager constructor.
 */
package com.cylara.news.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareManager_Factory implements Factory<ShareManager> {
  // The provider is kept rather than called, so creating this factory never touches
  // DeeplinkAssist; it is requested again on each get().
  private final Provider<DeeplinkAssist> branchDelegateProvider;

  private ShareManager_Factory(Provider<DeeplinkAssist> branchDelegateProvider) {
    this.branchDelegateProvider = branchDelegateProvider;
  }

  @Override
  public ShareManager get() {
    return newInstance(branchDelegateProvider.get());
  }

  public static ShareManager_Factory create(Provider<DeeplinkAssist> branchDelegateProvider) {
    return new ShareManager_Factory(branchDelegateProvider);
  }

  // Direct construction path with no provider involved; get() goes through it, so both paths build
  // ShareManager the same way.
  public static ShareManager newInstance(DeeplinkAssist branchDelegate) {
    return new ShareManager(branchDelegate);
  }
}
