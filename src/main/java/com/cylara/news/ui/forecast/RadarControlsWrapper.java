/*
 * Recomposition lambda that redraws the radar map pill controls. Invoke takes the composer from
 * its first argument and calls MapPills with the four captured MutableState holders and the change
 * callback. Both variants make the same call with updateChangedFlags(1) as flags. The holders
 * themselves are passed rather than their values, so MapPills works on the same state objects that
 * the caller owns.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the radar map control pills composable with all related mutable state.
 */
public final class RadarControlsWrapper implements Function2 {
    public final int variant;
    /**
     * The four holders go to MapPills in a fixed order: map, layer, zoom, alpha. Because all share
     * the MutableState type, swapping two would still compile but hand each pill the wrong state.
     */
    public final MutableState $mapState;
    public final MutableState $layerState;
    public final MutableState $zoomState;
    public final MutableState $alphaState;
    /**
     * Forwarded to MapPills unchanged.
     */
    public final Function1 $onChange;

    public RadarControlsWrapper(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Function1 onChange, int changed, int variant) {
        this.variant = variant;
        this.$mapState = mutableState;
        this.$layerState = mutableState2;
        this.$zoomState = mutableState3;
        this.$alphaState = mutableState4;
        this.$onChange = onChange;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Flags are built from the constant 1 and depend on no captured value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MutableState mutableState = this.$mapState;
                MutableState mutableState2 = this.$layerState;
                MutableState mutableState3 = this.$zoomState;
                MutableState mutableState4 = this.$alphaState;
                Function1 onChange = this.$onChange;
                RadarScreenKt.MapPills(mutableState, mutableState2, mutableState3, mutableState4, onChange, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                MutableState mutableState5 = this.$mapState;
                MutableState mutableState6 = this.$layerState;
                MutableState mutableState7 = this.$zoomState;
                MutableState mutableState8 = this.$alphaState;
                Function1 onChange2 = this.$onChange;
                RadarScreenKt.MapPills(mutableState5, mutableState6, mutableState7, mutableState8, onChange2, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
