package com.cylara.news;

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
  }

  /**
   * Binds the view model into the map used by the view model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
