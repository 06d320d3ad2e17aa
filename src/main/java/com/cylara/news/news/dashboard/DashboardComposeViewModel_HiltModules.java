/*
 * Makes DashboardComposeViewModel available to Hilt's view model factory through two map entries
 * under the same lazy class key. BindsModule, in the view model component, maps the class to the
 * view model itself so it can be built on request. KeyModule, in the activity-retained component,
 * maps the class to true in the key set, which tells Hilt that it handles this view model class.
 */
package com.cylara.news.news.dashboard;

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
    topLevelClass = DashboardComposeViewModel.class
)
public final class DashboardComposeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DashboardComposeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardComposeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DashboardComposeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
