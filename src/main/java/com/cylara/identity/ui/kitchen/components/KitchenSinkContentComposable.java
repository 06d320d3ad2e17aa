/*
 * Replays one of two composable calls with arguments captured at construction. The first
 * constructor sets variant 0, which draws KitchenSinkToggle, and the second sets variant 1, which
 * draws NbcAdViewComposable. The generic fields change meaning with the variant, and invoke casts
 * them back to the types each constructor stored, so each constructor must stay paired with its
 * branch.
 */
package com.cylara.identity.ui.kitchen.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.ui.compose.NbcAdViewComposableKt;
import com.cylara.news.ui.model.Ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KitchenSinkContentComposable implements Function2 {

    /**
     * Fixed by whichever constructor ran; nothing else writes it.
     */
    public final int variant;
    public final Object first;
    public final Function1 function;
    public final Object second;
    public final Object third;
    public final boolean flag;
    /**
     * Changed bits of the original call. invoke sets the lowest bit before passing them on, so 6
     * becomes 7 and 0 becomes 1.
     */
    public final int changed;
    /**
     * Defaults mask forwarded unchanged to the target composable.
     */
    public final int defaults;

    public KitchenSinkContentComposable(String str, boolean flag, Function1 function1, String str2, Modifier.Companion companion, int i, int i2) {
        this.variant = 0;
        this.first = str;
        this.flag = flag;
        this.function = function1;
        this.second = str2;
        this.third = companion;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked; the flags come from the stored
                // changed value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = (String) this.first;
                Modifier.Companion companion = (Modifier.Companion) this.third;
                int i = this.defaults;
                KitchenSinkToggleKt.KitchenSinkToggle(str, this.flag, this.function, (String) this.second, companion, composer, flags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // In this variant second holds the Ads, first the Modifier and third a second
                // Function1, unlike the toggle layout.
                Ads ads = (Ads) this.second;
                Function1 function1 = (Function1) this.third;
                int i2 = this.defaults;
                NbcAdViewComposableKt.NbcAdViewComposable((Modifier) this.first, ads, this.flag, this.function, function1, composer2, flags2, i2);
                return Unit.INSTANCE;
        }
    }

    public KitchenSinkContentComposable(Modifier modifier, Ads ads, boolean flag, Function1 function1, Function1 function12, int i, int i2) {
        this.variant = 1;
        this.first = modifier;
        this.second = ads;
        this.flag = flag;
        this.function = function1;
        this.third = function12;
        this.changed = i;
        this.defaults = i2;
    }
}
