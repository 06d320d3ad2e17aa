package com.cylara.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LocationViewModel; get always throws.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationViewModel_Factory implements Factory<LocationViewModel> {

	@Override
	public LocationViewModel get() {
		throw null;
	}
}
