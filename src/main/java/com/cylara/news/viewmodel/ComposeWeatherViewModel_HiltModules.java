package com.cylara.news.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for ComposeWeatherViewModel: a key module in the activity-retained component and a
 * binds module in the view model component.
 */
@OriginatingElement(topLevelClass = ComposeWeatherViewModel.class)
public final class ComposeWeatherViewModel_HiltModules {

	@dagger.Module
	@InstallIn(ActivityRetainedComponent.class)
	public static final class KeyModule {
	}

	@dagger.Module
	@InstallIn(ViewModelComponent.class)
	public static abstract class BindsModule {
	}
}
