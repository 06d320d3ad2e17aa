package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key holder for the ComposeWeatherViewModel binding; the field keeps the type
 * referenced.
 */
@IdentifierNameString
@DaggerGenerated
public final class ComposeWeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
	public static String lazyClassKeyName = "com.cylara.news.viewmodel.ComposeWeatherViewModel";
	@KeepFieldType
	static ComposeWeatherViewModel keepFieldType;
}
