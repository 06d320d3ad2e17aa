/*
 * Replays one of two composable calls with captured arguments. Variant 0, set by the first
 * constructor, draws KitchenSinkTextInput, and variant 1, set by the second, draws
 * SafeAndroidView. Slots first to fourth hold different types per variant and invoke casts them
 * back, so each constructor must stay matched with its branch.
 */
package com.cylara.identity.ui.kitchen.components;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.ui.compose.SafeAndroidViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KitchenSinkInputComposable implements Function2 {

    public final int variant;
    public final Object first;
    public final Object third;
    public final int changed;
    /**
     * Defaults mask passed through untouched.
     */
    public final int defaults;
    public final Object second;
    /**
     * The only slot typed the same in both variants. It is the third argument of the text input
     * but the first of SafeAndroidView.
     */
    public final Function1 function;
    public final Object fourth;

    public KitchenSinkInputComposable(String str, String str2, Function1 function1, KeyboardOptions keyboardOptions, Modifier.Companion companion, int i, int i2) {
        this.variant = 0;
        this.first = str;
        this.second = str2;
        this.function = function1;
        this.third = keyboardOptions;
        this.fourth = companion;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 into the captured changed bits before updateChangedFlags means a call
                // built with 0 forwards flags derived from 1.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = (String) this.first;
                Modifier.Companion companion = (Modifier.Companion) this.fourth;
                int i = this.defaults;
                KitchenSinkTextInputKt.KitchenSinkTextInput(str, (String) this.second, this.function, (KeyboardOptions) this.third, companion, composer, flags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here first is the Modifier, and second, third and fourth are all Function1
                // values, passed in that order after the function slot.
                Function1 function1 = (Function1) this.fourth;
                int i2 = this.defaults;
                SafeAndroidViewKt.SafeAndroidView(this.function, (Modifier) this.first, (Function1) this.second, (Function1) this.third, function1, composer2, flags2, i2);
                return Unit.INSTANCE;
        }
    }

    public KitchenSinkInputComposable(Function1 function1, Modifier modifier, Function1 function12, Function1 function13, Function1 function14, int i, int i2) {
        this.variant = 1;
        this.function = function1;
        this.first = modifier;
        this.second = function12;
        this.third = function13;
        this.fourth = function14;
        this.changed = i;
        this.defaults = i2;
    }
}
