/*
 * Captures the arguments of one KitchenSinkColorInput call and, when invoked with a Composer,
 * repeats that call with the same values.
 */
package com.cylara.identity.ui.kitchen.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KitchenSinkColorInputLambda implements Function2 {
    public final String label;
    public final long color;
    public final Function1 onValueChange;
    public final String description;
    public final Modifier.Companion modifier;

    public KitchenSinkColorInputLambda(String str, long color, Function1 onValueChange, String str2, Modifier.Companion companion, int i) {
        this.label = str;
        this.color = color;
        this.onValueChange = onValueChange;
        this.description = str2;
        this.modifier = companion;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked for null. The changed flags sent on come from a
        // fixed constant run through updateChangedFlags, not from the caller.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(3463);
        String str = this.label;
        KitchenSinkColorInputKt.KitchenSinkColorInput(str, this.color, this.onValueChange, this.description, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
