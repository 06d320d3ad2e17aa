/*
 * Dagger factory for the key-module entry; it returns the key module's constant true for
 * ComposeWeatherViewModel.
 */
package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ComposeWeatherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

	@Override
	public Boolean get() {
		// Autoboxes true to Boolean.TRUE.
		return provide();
	}

	/**
	 * Returns one shared instance; the JVM initializes the holder class on first access, so the
	 * instance is built only when create() first runs.
	 */
	public static ComposeWeatherViewModel_HiltModules_KeyModule_ProvideFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static boolean provide() {
		return ComposeWeatherViewModel_HiltModules.KeyModule.provide();
	}

	public static final class InstanceHolder {
		static final ComposeWeatherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeWeatherViewModel_HiltModules_KeyModule_ProvideFactory();
	}
}
