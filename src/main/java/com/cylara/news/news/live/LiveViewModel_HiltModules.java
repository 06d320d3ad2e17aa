/*
 * Hilt modules that register LiveViewModel as a Hilt view model, split into a binding module and a
 * key module.
 */
package com.cylara.news.news.live;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LiveViewModel.class
)
public final class LiveViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent. It adds LiveViewModel to the view-model map under its class
   * key, so Hilt's factory can build it.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(LiveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LiveViewModel vm);
  }

  /**
   * Installed in ActivityRetainedComponent. It adds the class key to the key set, which marks
   * LiveViewModel as a Hilt-provided view model.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(LiveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
