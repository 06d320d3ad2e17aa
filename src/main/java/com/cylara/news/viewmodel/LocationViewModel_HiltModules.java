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
 * Hilt modules for LocationViewModel, split between the activity-retained and view model
 * components.
 */
@OriginatingElement(topLevelClass = LocationViewModel.class)
public final class LocationViewModel_HiltModules {

	@dagger.Module
	@InstallIn(ActivityRetainedComponent.class)
	public static final class KeyModule {
		private KeyModule() {
		}

		@Provides
		@IntoMap
		@LazyClassKey(LocationViewModel.class)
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
		@LazyClassKey(LocationViewModel.class)
		@HiltViewModelMap
		public abstract ViewModel binds(LocationViewModel vm);
	}
}
