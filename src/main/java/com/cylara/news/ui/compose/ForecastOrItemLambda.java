/*
 * Replays one of two composables with a captured item and spacing. Kind 0 casts item to SubItem
 * and calls SubItemLogo, and any other kind casts it to TenDayVM and calls PrecipitationInfo. The
 * item's runtime type must match what its kind expects, or the cast in invoke throws
 * ClassCastException.
 */
package com.cylara.news.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.network.model.SubItem;
import com.cylara.news.ui.weather.tenday.TenDayForecastKt;
import com.cylara.news.ui.weather.tenday.TenDayVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForecastOrItemLambda implements Function2 {
    /**
     * Held as Object so that one class serves both branches; kind decides which type it is cast
     * to.
     */
    public final Object item;
    public final float spacing;
    public final int kind;

    public ForecastOrItemLambda(Object item, float spacing, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Flags come from the constant 1 alone, whatever changed value the caller passes.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                FastAvailableViewKt.SubItemLogo((SubItem) this.item, this.spacing, composer, flags);
                return unit;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                TenDayForecastKt.PrecipitationInfo((TenDayVM) this.item, this.spacing, composer, flags2);
                return unit;
        }
    }
}
