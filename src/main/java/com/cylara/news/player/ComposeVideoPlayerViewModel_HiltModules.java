package com.cylara.news.player;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt module pair for ComposeVideoPlayerViewModel. Each nested module is installed into its own
 * component.
 */
@OriginatingElement(
    topLevelClass = ComposeVideoPlayerViewModel.class
)
public final class ComposeVideoPlayerViewModel_HiltModules {
  /**
   * Installed per view model, so its bindings live as long as one ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ComposeVideoPlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComposeVideoPlayerViewModel vm);
  }

  /**
   * Installed at activity-retained scope, where Hilt collects the keys of injectable view models.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ComposeVideoPlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
