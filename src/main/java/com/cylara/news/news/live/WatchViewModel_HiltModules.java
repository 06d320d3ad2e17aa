/*
 * Hilt modules that register WatchViewModel as a Hilt view model, split into a binding module and
 * a key module.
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
    topLevelClass = WatchViewModel.class
)
public final class WatchViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent. It adds WatchViewModel to the view-model map under its class
   * key, so Hilt's factory can build it.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(WatchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WatchViewModel vm);
  }

  /**
   * Installed in ActivityRetainedComponent. It adds the class key to the key set, which marks
   * WatchViewModel as a Hilt-provided view model.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(WatchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
