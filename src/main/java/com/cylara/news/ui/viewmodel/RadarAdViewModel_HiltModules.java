/*
 * Registers RadarAdViewModel with Hilt in two maps keyed by the same LazyClassKey. KeyModule,
 * installed in ActivityRetainedComponent, puts an entry for the class into the map qualified by
 * HiltViewModelMap.KeySet. BindsModule, installed in ViewModelComponent, maps the same key to the
 * view model, typed as ViewModel. Both annotations must name the same class for the two entries to
 * line up.
 */
package com.cylara.news.ui.viewmodel;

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
    topLevelClass = RadarAdViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RadarAdViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RadarAdViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true, so entries in this map differ only by their class key.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RadarAdViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RadarAdViewModel vm);
  }
}
