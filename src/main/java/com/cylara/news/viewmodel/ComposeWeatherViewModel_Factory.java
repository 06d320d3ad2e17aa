package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ComposeWeatherViewModel; get always throws.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeWeatherViewModel_Factory implements Factory<ComposeWeatherViewModel> {

	@Override
	public ComposeWeatherViewModel get() {
		throw null;
	}
}
