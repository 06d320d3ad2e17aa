/*
 * Packs the arguments of one of two composable calls into a Function2 so the Compose runtime can
 * call it again with a Composer. Each constructor fixes kind and stores its arguments in the
 * shared fields. invoke casts those fields back to the types that constructor stored and passes
 * them, with the change flags, to either ConfirmDialogKt.showConfirmDialog or
 * CurrentConditionsKt.ConditionDetailItem.
 */
package com.cylara.news.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentRenderer implements Function2 {
    // 0 renders the confirm dialog, anything else the current-condition item.
    public final int kind;
    public final int resId;
    public final String title;
    public final String message;
    public final Object argument;
    public final String subtitle;
    public final String actionLabel;
    public final Object modifier;
    public final int changeFlags;

    /**
     * For kind 0, modifier and argument hold the two callbacks in that order. resId holds a flag
     * value that invoke folds into the changed flags rather than a resource.
     */
    public ComposeContentRenderer(String str, String str2, String str3, String str4, Function0 function0, Function0 function02, int resId, int changeFlags) {
        this.kind = 0;
        this.title = str;
        this.message = str2;
        this.subtitle = str3;
        this.actionLabel = str4;
        this.modifier = function0;
        this.argument = function02;
        this.resId = resId;
        this.changeFlags = changeFlags;
    }

    /**
     * For kind 1, the companion and arrangement go into modifier and argument. str4 and str3 land
     * in subtitle and actionLabel in that order, and i is not stored.
     */
    public ComposeContentRenderer(int resId, String str, String str2, Modifier.Companion companion, Arrangement.Horizontal arrangement, String str4, String str3, int i, int changeFlags) {
        this.kind = 1;
        this.resId = resId;
        this.title = str;
        this.message = str2;
        this.modifier = companion;
        this.argument = arrangement;
        this.subtitle = str4;
        this.actionLabel = str3;
        this.changeFlags = changeFlags;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is set before the runtime adjusts the flags, for example resId 6
                // becomes 6 | 1 = 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(resId | 1);
                ConfirmDialogKt.showConfirmDialog(
                        title, message, subtitle, actionLabel,
                        (Function0) modifier, (Function0) argument, composer, changed, changeFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                // Here only the low bit is passed, because resId goes to the composable as data
                // instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);


                // Casts restore the Modifier.Companion and Arrangement.Horizontal that the kind 1
                // constructor stored in modifier and argument.
                CurrentConditionsKt.ConditionDetailItem(
                        resId,
                        title,
                        message,
                        (Modifier.Companion)modifier,
                        (Arrangement.Horizontal)argument,
                        subtitle,
                        actionLabel
                        ,composer
                        ,changed,
                        changeFlags);
                return Unit.INSTANCE;
            }
        }

    }

}
