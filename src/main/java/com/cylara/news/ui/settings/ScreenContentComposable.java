/*
 * Keeps the arguments of one screen composable so Compose can call it again on recomposition.
 * invoke casts the stored data and action to the types the chosen screen takes and calls it with
 * the Composer it receives.
 */
package com.cylara.news.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for three screens. Variant 0 is TemperatureUnitItem, 1 is
 * TemperatureUnitView, and anything else is WeatherOnboarding.
 */
public final class ScreenContentComposable implements Function2 {
    /**
     * Any value other than 0 or 1 falls through to the last branch.
     */
    public final int variant;
    /**
     * Must fit the variant: a Pair for 0 and a List for the rest, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object data;
    /**
     * A Function1 for variants 0 and 1, a Function0 otherwise; cast to that type in invoke.
     */
    public final Function action;

    // changedFlags is not kept; recomposition always passes 1
    public ScreenContentComposable(Object data, Function action, int changedFlags, int variant) {
        this.variant = variant;
        this.data = data;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        // The incoming changed argument is not read; each branch passes updateChangedFlags(1)
        // whatever Compose supplies.
        switch(this.variant) {
            case 0:
                TemperatureUnitScreenKt.TemperatureUnitItem((Pair)this.data, (Function1)this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                TemperatureUnitScreenKt.TemperatureUnitView((List)this.data, (Function1)this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                WeatherOnboardingKt.WeatherOnboarding((List)this.data, (Function0)this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
