/*
 * No-argument Kotlin function that builds one of two weather flows from a WeatherRepository; the
 * integer given at construction picks which one.
 */
package com.cylara.news.data.repository;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class WeatherFlowProvider implements Function0 {

    // Selects which flow invoke() builds
    public final int variant;
    public final WeatherRepository repository;

    public WeatherFlowProvider(WeatherRepository weatherRepository, int i) {
        this.variant = i;
        this.repository = weatherRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 makes a shared flow and starts WeatherRepository$currentSourceFlow$2$1
                // with it in the repository's scope. It returns the flow at once, without waiting
                // for that coroutine.
                SharedFlowImpl shared = SharedFlowKt.b(0, 6, null);
                WeatherRepository weatherRepository = this.repository;
                BuildersKt.c(weatherRepository.scope, null, null, new WeatherRepository$currentSourceFlow$2$1(weatherRepository, shared, null), 3);
                return shared;
            default:
                WeatherRepository weatherRepository2 = this.repository;
                // Any variant other than 0 reads weatherStateFlow.getValue() and casts it to
                // MutableSharedFlow. It passes the flow with the lambda class to FlowKt.E, then
                // hands the result to FlowKt.B with the repository scope.
                ChannelFlowTransformLatest transformed = FlowKt.E((MutableSharedFlow) weatherRepository2.weatherStateFlow.getValue(), new WeatherRepository$currentLocationWeatherFlow_delegate$lambda$0$$inlined$flatMapLatest$1(3, null));
                return FlowKt.B(transformed, weatherRepository2.scope, SharingStarted.Companion.b, 1);
        }
    }
}
