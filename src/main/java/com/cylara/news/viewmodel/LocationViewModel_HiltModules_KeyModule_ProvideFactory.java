/*
 * Dagger factory for LocationViewModel's key-module entry; it hands back the key module's constant
 * true.
 */
package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

	@Override
	public Boolean get() {
		// The boolean is autoboxed to Boolean.TRUE.
		return provide();
	}

	/**
	 * Returns one shared instance; the holder class is initialized on first access, so the
	 * instance is built when create() first runs.
	 */
	public static LocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
		return InstanceHolder.INSTANCE;
	}

	public static boolean provide() {
		return LocationViewModel_HiltModules.KeyModule.provide();
	}

	public static final class InstanceHolder {
		static final LocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationViewModel_HiltModules_KeyModule_ProvideFactory();
	}
}
