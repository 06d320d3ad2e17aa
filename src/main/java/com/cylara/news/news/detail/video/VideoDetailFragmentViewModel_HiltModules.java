package com.cylara.news.news.detail.video;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for VideoDetailFragmentViewModel. KeyModule is installed in the
 * activity-retained component, and BindsModule in the view model component.
 */
@OriginatingElement(
    topLevelClass = VideoDetailFragmentViewModel.class
)
public final class VideoDetailFragmentViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VideoDetailFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(VideoDetailFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VideoDetailFragmentViewModel vm);
  }
}
