/*
 * Stores the arguments for either IdentityCustomCheckbox or AdTreatment, and makes that call when
 * invoked with a Composer. The constructor used fixes kind, which picks the call in invoke. The
 * three Object slots and two booleans carry the arguments, and invoke casts each slot back to the
 * type its call expects.
 */
package com.cylara.identity.ui.components.internal;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.player.AdInfo;
import com.cylara.news.player.VerticalAdScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomCheckboxAdLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * flagA and flagB mean different things per kind. For the checkbox they are its first and
     * fourth arguments; for AdTreatment they are its second and third.
     */
    public final boolean flagA;
    public final boolean flagB;
    public final int changed;

    public CustomCheckboxAdLambda(AdInfo adInfo, boolean flagA, boolean flagB, Function2 function2, Function2 otherFunction2, int changed) {
        this.kind = 1;
        this.first = adInfo;
        this.flagA = flagA;
        this.flagB = flagB;
        this.second = function2;
        this.third = otherFunction2;
        this.changed = changed;
    }

    public CustomCheckboxAdLambda(boolean flagA, Function1 function1, Modifier modifier, boolean flagB, CheckboxColors checkboxColors, int changed) {
        this.kind = 0;
        this.flagA = flagA;
        this.first = function1;
        this.second = modifier;
        this.flagB = flagB;
        this.third = checkboxColors;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                boolean flagB = this.flagB;
                CheckboxColors checkboxColors = (CheckboxColors) this.third;
                // The stored flags get their lowest bit set before updateChangedFlags. A stored 2,
                // for instance, goes in as 3.
                IdentityCustomCheckboxKt.IdentityCustomCheckbox(this.flagA, (Function1<? super Boolean, Unit>) this.first, (Modifier) this.second, flagB, checkboxColors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here. Only the AdInfo constructor produces such a kind,
            // so first always holds an AdInfo in this branch.
            default:
                Composer composer1 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Function2 function2 = (Function2) this.second;
                VerticalAdScreenKt.AdTreatment((AdInfo) this.first, this.flagA, this.flagB, function2, (Function2) this.third, composer1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
