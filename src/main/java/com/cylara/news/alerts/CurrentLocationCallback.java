/*
 * Receives a location result and passes it on for further work. invoke casts the argument to
 * Location and hands it, with the stored view model callback and cancellation source, to a
 * WeatherLocationUpdateUtils$requestCurrentLocation$1$1 block given to BuildersKt.c.
 */
package com.cylara.news.alerts;

import android.location.Location;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.cylara.news.viewmodel.LocationResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CurrentLocationCallback implements Function1 {
    public final CancellationTokenSource cancellationSource;
    public final LocationResultCallback viewModel;

    public CurrentLocationCallback(LocationResultCallback locationResultCallback, CancellationTokenSource cancellationTokenSource) {
        this.viewModel = locationResultCallback;
        this.cancellationSource = cancellationTokenSource;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        DefaultScheduler defaultScheduler = Dispatchers.a;
        DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.b;
        // DefaultIoScheduler.b supplies both the scope passed to BuildersKt.c and its context
        // argument.
        BuildersKt.c(CoroutineScopeKt.a(defaultIoScheduler), defaultIoScheduler, null, new WeatherLocationUpdateUtils$requestCurrentLocation$1$1(this.viewModel, location, this.cancellationSource, null), 2);
        return Unit.a;
    }
}
