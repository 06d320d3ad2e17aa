/*
 * Replays either a sticky-header lazy row or a current-conditions row, depending on which
 * constructor built it. The three Object fields are shared slots whose runtime types depend on
 * kind. For kind 0 they hold a LazyListState, an ArrayList and a ComposableLambdaImpl. For kind 1
 * they hold a Modifier, a CurrentConditionsUIModel and an Arrangement.Horizontal. invoke casts the
 * slots back to those types, so the stored values must match kind. Both paths forward size, the
 * change mask with bit 0 set, and changedExtra.
 */
package com.cylara.news.ui.forecast.hourly;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt;
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickyHeaderRowContent implements Function2 {
    public final Object contentOrArrangement;
    public final int changed;
    /**
     * Second flags word, passed as the last argument of either composable without going through
     * updateChangedFlags.
     */
    public final int changedExtra;
    public final float size;
    public final Object itemsOrModel;
    public final int kind;
    public final Object stateOrModifier;

    /**
     * Sets kind 0. The float is the third parameter here and reaches StickyHeaderLazyRow in that
     * same third position.
     */
    public StickyHeaderRowContent(LazyListState lazyListState, ArrayList arrayList, float size, ComposableLambdaImpl composableLambdaImpl, int changed, int changedExtra) {
        this.kind = 0;
        this.stateOrModifier = lazyListState;
        this.itemsOrModel = arrayList;
        this.size = size;
        this.contentOrArrangement = composableLambdaImpl;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * Sets kind 1. Here the float follows the arrangement, matching its fourth position in
     * CurrentConditionsRow.
     */
    public StickyHeaderRowContent(Modifier modifier, CurrentConditionsUIModel currentConditionsUIModel, Arrangement.Horizontal horizontal, float size, int changed, int changedExtra) {
        this.kind = 1;
        this.stateOrModifier = modifier;
        this.itemsOrModel = currentConditionsUIModel;
        this.contentOrArrangement = horizontal;
        this.size = size;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composeScope = (Composer) obj;
                ((Integer) obj2).getClass();
                int rowFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StickyHeaderLazyRowKt.StickyHeaderLazyRow((LazyListState) this.stateOrModifier, (ArrayList) this.itemsOrModel, this.size, (ComposableLambdaImpl) this.contentOrArrangement, composeScope, rowFlags, this.changedExtra);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and casts the slots to the current-conditions
            // types. This only succeeds for objects built by the second constructor.
            default:
                Composer composeScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int conditionsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CurrentConditionsKt.CurrentConditionsRow((Modifier) this.stateOrModifier, (CurrentConditionsUIModel) this.itemsOrModel, (Arrangement.Horizontal) this.contentOrArrangement, this.size, composeScope2, conditionsFlags, this.changedExtra);
                return Unit.INSTANCE;
        }
    }
}
