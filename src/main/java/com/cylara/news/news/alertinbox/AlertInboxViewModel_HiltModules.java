/*
 * Registers AlertInboxViewModel with Hilt's view model lookup in two parts. BindsModule, in the
 * view model component, adds the view model to a map keyed lazily by its class, so Hilt's factory
 * can build it by class. KeyModule, in the activity-retained component, adds the same class key
 * with the value true to a key set, which marks the class as one Hilt can create.
 */
package com.cylara.news.news.alertinbox;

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
    topLevelClass = AlertInboxViewModel.class
)
public final class AlertInboxViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AlertInboxViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlertInboxViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AlertInboxViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
