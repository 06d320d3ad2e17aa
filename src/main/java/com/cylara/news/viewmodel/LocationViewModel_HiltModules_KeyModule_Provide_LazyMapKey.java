package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key holder for the LocationViewModel key module entry.
 */
@IdentifierNameString
@DaggerGenerated
public final class LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
	public static String lazyClassKeyName = "com.cylara.news.viewmodel.LocationViewModel";
	@KeepFieldType
	static LocationViewModel keepFieldType;
}
