package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key module's Boolean; get always returns true.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeWeatherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

	@Override
	public Boolean get() {
		return true;
	}

	public static final class InstanceHolder {
	}
}
