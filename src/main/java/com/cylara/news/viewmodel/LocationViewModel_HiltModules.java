package com.cylara.news.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for LocationViewModel, split between the activity-retained and view model
 * components.
 */
@OriginatingElement(topLevelClass = LocationViewModel.class)
public final class LocationViewModel_HiltModules {

	@dagger.Module
	@InstallIn(ActivityRetainedComponent.class)
	public static final class KeyModule {
	}

	@dagger.Module
	@InstallIn(ViewModelComponent.class)
	public static abstract class BindsModule {
	}
}
