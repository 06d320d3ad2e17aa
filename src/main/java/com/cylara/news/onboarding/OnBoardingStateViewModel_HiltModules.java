package com.cylara.news.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = OnBoardingStateViewModel.class
)
public final class OnBoardingStateViewModel_HiltModules {
  private OnBoardingStateViewModel_HiltModules() {
  }

  /**
   * Puts the view model into the view model component's map, so the Hilt view model factory can
   * build it.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnBoardingStateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnBoardingStateViewModel vm);
  }

  /**
   * Declares the view model's key in the activity-retained component, where the factory checks
   * that a requested view model is a Hilt one.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnBoardingStateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
