/*
 * Success handler for a location request; it passes the location and the original callback to the
 * view model's onCurrentLocation.
 */
package com.cylara.news.viewmodel;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationResultCallback implements Function1 {
	public final Function1 callback;
	public final LocationViewModel viewModel;

	public LocationResultCallback(LocationViewModel locationViewModel, Function1 function1) {
		this.callback = function1;
		this.viewModel = locationViewModel;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		// A null result passes through the cast unchanged, while any non-Location object throws
		// ClassCastException.
		Location location = (Location) obj;
		LocationViewModel locationViewModel = this.viewModel;
		locationViewModel.onCurrentLocation(location, this.callback);
		return Unit.INSTANCE;
	}
}
