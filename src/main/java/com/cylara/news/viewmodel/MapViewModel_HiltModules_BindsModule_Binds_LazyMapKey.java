package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key holder for the MapViewModel binding; the field keeps the type referenced.
 */
@IdentifierNameString
@DaggerGenerated
public final class MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
	public static String lazyClassKeyName = "com.cylara.news.viewmodel.MapViewModel";
	@KeepFieldType
	static MapViewModel keepFieldType;
}
