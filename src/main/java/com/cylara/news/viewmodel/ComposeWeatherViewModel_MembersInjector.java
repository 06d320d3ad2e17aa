/*
 * Members injector for ComposeWeatherViewModel; it holds no providers, so it has no field
 * dependencies of its own to supply.
 */
package com.cylara.news.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ComposeWeatherViewModel_MembersInjector implements MembersInjector<ComposeWeatherViewModel> {

	public ComposeWeatherViewModel_MembersInjector() {
	}

	@Override
	public void injectMembers(final ComposeWeatherViewModel instance) {
		throw null;
	}
}
