package com.cylara.news.weather;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Ties these modules to HourlyViewModel so Hilt can track where they came from.
 */
@OriginatingElement(
    topLevelClass = HourlyViewModel.class
)
public final class HourlyViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so its bindings exist only while a ViewModel scope is alive.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HourlyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HourlyViewModel vm);
  }

  /**
   * Installed in ActivityRetainedComponent, so the key it contributes outlives configuration
   * changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HourlyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
