package com.cylara.news.news.live;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holder for the Hilt modules generated for WatchViewModel.
 */
@OriginatingElement(
    topLevelClass = WatchViewModel.class
)
public final class WatchViewModel_HiltModules {
  /**
   * Installed per view model, holding the binding into the view model map.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed per retained activity, publishing WatchViewModel's key.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
