package com.cylara.news;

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
 * Registers the view model with Hilt: one module supplies its key and one binds its provider.
 */
@OriginatingElement(
    topLevelClass = VerticalPlayerViewModel.class
)
public final class VerticalPlayerViewModel_HiltModules {
  /**
   * Supplies the key that tells the view model factory this class is a Hilt view model.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VerticalPlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the view model into the map used by the view model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(VerticalPlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VerticalPlayerViewModel vm);
  }
}
