/*
 * Function that starts a one-time current-location request on the view model's location client and
 * routes a successful result to the view model, along with the caller's callback.
 */
package com.cylara.news.viewmodel;

import com.google.android.gms.tasks.CancellationTokenSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationRequestFunction implements Function0 {
	public final Function1 callback;
	public final LocationViewModel viewModel;

	public LocationRequestFunction(LocationViewModel locationViewModel, Function1 function1) {
		this.callback = function1;
		this.viewModel = locationViewModel;
	}

	@Override
	public final Object invoke() {
		Function1 function1 = this.callback;
		LocationViewModel locationViewModel = this.viewModel;
		// A new token source is made for each request and is not kept after this call.
		CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
		LocationResultCallback locationResultCallback = new LocationResultCallback(locationViewModel, function1);
		locationViewModel.locationClient.getCurrentLocation(locationViewModel.locationRequest, cancellationTokenSource.getToken()).addOnSuccessListener(locationResultCallback::invoke);
		// Returns at once; the location arrives later through the success listener.
		return Unit.INSTANCE;
	}
}
