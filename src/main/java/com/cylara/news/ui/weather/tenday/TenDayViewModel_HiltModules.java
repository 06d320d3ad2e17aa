package com.cylara.news.ui.weather.tenday;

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
    topLevelClass = TenDayViewModel.class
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
public final class TenDayViewModel_HiltModules {
  // Lives in ActivityRetainedComponent, surviving configuration changes.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
		private KeyModule() {
		}

		@Provides
		@IntoMap
		@LazyClassKey(TenDayViewModel.class)
		@HiltViewModelMap.KeySet
		public static boolean provide() {
			return true;
		}
	}

  // Lives in ViewModelComponent, tied to one view model's lifetime.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
		private BindsModule() {
		}

		@Binds
		@IntoMap
		@LazyClassKey(TenDayViewModel.class)
		@HiltViewModelMap
		public abstract ViewModel binds(TenDayViewModel vm);
	}
}
