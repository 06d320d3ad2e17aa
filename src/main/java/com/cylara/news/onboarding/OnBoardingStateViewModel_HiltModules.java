/*
 * Hilt wiring for OnBoardingStateViewModel. BindsModule, installed in ViewModelComponent, puts the
 * view model into the Hilt view model map under a lazy class key. KeyModule, installed in
 * ActivityRetainedComponent, adds the same class key to the key set that marks which view models
 * Hilt can build.
 */
package com.cylara.news.onboarding;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnBoardingStateViewModel.class
)
public final class OnBoardingStateViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(OnBoardingStateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnBoardingStateViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OnBoardingStateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters, so the value is always true.
      return true;
    }
  }
}
