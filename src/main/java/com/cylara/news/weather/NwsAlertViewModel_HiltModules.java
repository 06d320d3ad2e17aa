/*
 * Registers NwsAlertViewModel with Hilt through two modules. The abstract BindsModule puts the
 * instance into the view-model map of the ViewModelComponent under a lazy class key, and KeyModule
 * adds the same key with a true value to the key set installed in the ActivityRetainedComponent.
 */
package com.cylara.news.weather;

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
    topLevelClass = NwsAlertViewModel.class
)
public final class NwsAlertViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(NwsAlertViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NwsAlertViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NwsAlertViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the class key is what identifies the entry.
      return true;
    }
  }
}
