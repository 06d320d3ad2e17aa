/*
 * Registers SectionViewModel with Hilt's view-model map through two modules. BindsModule puts the
 * instance into the map of the view-model component. KeyModule adds its class key to the key set
 * of the activity-retained component.
 */
package com.cylara.news.news.section;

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
    topLevelClass = SectionViewModel.class
)
public final class SectionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The map is keyed lazily by SectionViewModel's class, and the view model itself is the bound
     * value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this entry in the key set matters, since the value is always true.
      return true;
    }
  }
}
