package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key holder for the MapViewModel key module entry.
 */
@IdentifierNameString
@DaggerGenerated
public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
	public static String lazyClassKeyName = "com.cylara.news.viewmodel.MapViewModel";
	@KeepFieldType
	static MapViewModel keepFieldType;
}
