/*
 * Recomposition lambda that redraws the radar map controls. Invoke takes the composer from its
 * first argument and calls MapControls with the captured modifier, enabled flag, change callback,
 * map and layer state holders, and dismiss callback, passing updateChangedFlags(1) as flags. There
 * is no variant switch, so every call makes this same call.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the map display composable inside the radar screen.
 */
public final class RadarScreenWrapper implements Function2 {
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Function1 $onChange;
    public final MutableState $mapState;
    public final MutableState layerState;
    /**
     * Passed as the last argument before the composer. The call's argument order must match
     * MapControls, since the two MutableState holders are not distinguished by type.
     */
    public final Function0 onDismiss;

    public RadarScreenWrapper(Modifier modifier, boolean enabled, Function1 onChange, MutableState mapState, MutableState layerState, Function0 onDismiss, int changed) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onChange = onChange;
        this.$mapState = mapState;
        this.layerState = layerState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        RadarScreenKt.MapControls(this.$modifier, this.$enabled, this.$onChange, this.$mapState, this.layerState, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
