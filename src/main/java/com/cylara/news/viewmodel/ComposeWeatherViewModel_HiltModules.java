package com.cylara.news.viewmodel;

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

/**
 * Hilt modules for ComposeWeatherViewModel: a key module in the activity-retained component and a
 * binds module in the view model component.
 */
@OriginatingElement(topLevelClass = ComposeWeatherViewModel.class)
public final class ComposeWeatherViewModel_HiltModules {

	@dagger.Module
	@InstallIn(ActivityRetainedComponent.class)
	public static final class KeyModule {
		private KeyModule() {
		}

		@Provides
		@IntoMap
		@LazyClassKey(ComposeWeatherViewModel.class)
		@HiltViewModelMap.KeySet
		public static boolean provide() {
			return true;
		}
	}

	@dagger.Module
	@InstallIn(ViewModelComponent.class)
	public static abstract class BindsModule {
		private BindsModule() {
		}

		@Binds
		@IntoMap
		@LazyClassKey(ComposeWeatherViewModel.class)
		@HiltViewModelMap
		public abstract ViewModel binds(ComposeWeatherViewModel vm);
	}
}
