/*
 * Recomposition lambda that redraws the weather alert view with the captured headline, alert view
 * model and click callback. Both variants make the same call, passing updateChangedFlags(1) and a
 * literal 0 as the final argument.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.weather.NwsAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the NWS weather alert view composable.
 */
public final class NwsAlertWrapper implements Function2 {
    public final int variant;
    public final String $headline;
    public final NwsAlertViewModel $alertViewModel;
    /**
     * Forwarded untouched to NwsWeatherAlertView, which decides when to invoke it.
     */
    public final Function0 $onClick;

    public NwsAlertWrapper(String headline, NwsAlertViewModel nwsAlertViewModel, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.$headline = headline;
        this.$alertViewModel = nwsAlertViewModel;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (variant) {
            case 0:
                // The composer comes from p1; p2 is unboxed and otherwise ignored.
                NwsWeatherAlertViewKt.NwsWeatherAlertView(this.$headline, this.$alertViewModel, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                NwsWeatherAlertViewKt.NwsWeatherAlertView(this.$headline, this.$alertViewModel, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
