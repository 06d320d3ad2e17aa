/*
 * Captures the arguments of an identity picker and composes IdentityPicker with them on invoke.
 * The arguments are the selected option, a selection callback, the option list, title and hint
 * resource ids, a modifier and a label.
 */
package com.cylara.identity.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerLambda implements Function2 {
    /**
     * Typed as Object, and options as a raw List, so element types are not checked here and must
     * match what IdentityPicker expects.
     */
    public final Object selected;
    public final Function1 onSelect;
    public final List options;
    public final int titleRes;
    public final int hintRes;
    public final Modifier.Companion modifier;
    public final String label;
    public final int changed;
    public final int defaults;

    public PickerLambda(Object selected, Function1 onSelect, List options, int titleRes, int hintRes,
            Modifier.Companion modifier, String label, int changed, int defaults) {
        this.selected = selected;
        this.onSelect = onSelect;
        this.options = options;
        this.titleRes = titleRes;
        this.hintRes = hintRes;
        this.modifier = modifier;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest mask bit before the update; the Composer goes between label and the
        // mask, and defaults is passed last without updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IdentityPickerKt.IdentityPicker(this.selected, this.onSelect, this.options, this.titleRes, this.hintRes,
                this.modifier, this.label, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
