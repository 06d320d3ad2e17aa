/*
 * Recomposition lambda that redraws the radar map view. It holds every argument of the original
 * WsiMapViewComposable call and, on invoke, repeats that call with the composer taken from its
 * first argument. Two flag words are kept because the composable takes two. The first gets bit 0
 * set and goes through updateChangedFlags, while the second is passed exactly as captured.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.wsi.mapsdk.map.OnWSIMapViewReadyCallback;
import com.wsi.mapsdk.map.WSIMapType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that composes the WSI map view with its captured state.
 */
public final class WsiMapViewWrapper implements Function2 {
    public final Modifier $modifier;
    public final String $mapKey;
    public final WSIMapType $mapType;
    public final boolean $isEnabled;
    /**
     * The list is held by reference, so the call passes whatever it contains at the moment invoke
     * runs.
     */
    public final ArrayList $overlays;
    /**
     * Camera and visibility are captured as State holders rather than values, so the composable
     * receives the holders, not readings frozen at capture time.
     */
    public final State $cameraState;
    public final Function0 $onCameraIdle;
    public final State $visibleState;
    public final OnWSIMapViewReadyCallback $readyCallback;
    public final RadarScreenKt$RadarScreen$cameraListener$1$1 $cameraListener;
    public final MutableState $selectedState;
    public final int $$changed;
    /**
     * Second flag word, forwarded after the primary flags with no bit set and no
     * updateChangedFlags pass.
     */
    public final int $$changed1;

    public WsiMapViewWrapper(Modifier modifier, String mapKey, WSIMapType mapType, boolean isEnabled, ArrayList overlays, State cameraState, Function0 onCameraIdle, State visibleState, OnWSIMapViewReadyCallback readyCallback, RadarScreenKt$RadarScreen$cameraListener$1$1 cameraListener, MutableState selectedState, int changed, int changed1) {
        this.$modifier = modifier;
        this.$mapKey = mapKey;
        this.$mapType = mapType;
        this.$isEnabled = isEnabled;
        this.$overlays = overlays;
        this.$cameraState = cameraState;
        this.$onCameraIdle = onCameraIdle;
        this.$visibleState = visibleState;
        this.$readyCallback = readyCallback;
        this.$cameraListener = cameraListener;
        this.$selectedState = selectedState;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The argument order must match the composable's parameters. The two State holders share a
        // type, so swapping them would still compile.
        WsiMapViewComposableKt.WsiMapViewComposable(this.$modifier, this.$mapKey, this.$mapType, this.$isEnabled, this.$overlays, this.$cameraState, this.$onCameraIdle, this.$visibleState, this.$readyCallback, this.$cameraListener, this.$selectedState, composer, flags, this.$$changed1);
        return Unit.INSTANCE;
    }
}
