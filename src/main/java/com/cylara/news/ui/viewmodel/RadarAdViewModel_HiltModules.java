package com.cylara.news.ui.viewmodel;

import dagger.Module;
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
  // Installed in ActivityRetainedComponent, so its bindings outlive configuration changes of one
  // activity.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
		private KeyModule() {
		}

		@Provides
		@IntoMap
		@LazyClassKey(RadarAdViewModel.class)
		@HiltViewModelMap.KeySet
		public static boolean provide() {
			return true;
		}
	}

  // Installed in ViewModelComponent, so its bindings are scoped to one view model's lifetime.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
		private BindsModule() {
		}

		@Binds
		@IntoMap
		@LazyClassKey(RadarAdViewModel.class)
		@HiltViewModelMap
		public abstract ViewModel binds(RadarAdViewModel vm);
	}
}
