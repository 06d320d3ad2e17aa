/*
 * Stores the arguments of an icon-based identity checkbox and replays them into IdentityCheckbox
 * when invoked with a Composer. The arguments are the checked state and its callback, colors for
 * both states, an icon resource, a text resource with a showText flag, color and alignment, and a
 * modifier. Only one change mask is kept, and invoke sets its lowest bit before passing it through
 * updateChangedFlags.
 */
package com.cylara.identity.ui.components;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final boolean enabled;
    public final CheckboxColors colors;
    public final long checkedColor;
    public final long uncheckedColor;
    public final int iconRes;
    public final long textColor;
    public final int textRes;
    public final boolean showText;
    public final int textAlign;
    public final TextStyle textStyle;
    /**
     * Typed as Modifier.Companion, so only the bare companion can be stored, not a chained
     * modifier.
     */
    public final Modifier.Companion modifier;
    public final int changed;

    public CheckboxLambda(boolean checked, Function1 onCheckedChange, boolean enabled, CheckboxColors colors,
            long checkedColor, long uncheckedColor, int iconRes, long textColor, int textRes, boolean showText,
            int textAlign, TextStyle textStyle, Modifier.Companion modifier, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.colors = colors;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.iconRes = iconRes;
        this.textColor = textColor;
        this.textRes = textRes;
        this.showText = showText;
        this.textAlign = textAlign;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With a stored mask of 4, the value handed to updateChangedFlags is 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IdentityCheckboxKt.IdentityCheckbox(this.checked, this.onCheckedChange, this.enabled, this.colors,
                this.checkedColor, this.uncheckedColor, this.iconRes, this.textColor, this.textRes, this.showText,
                this.textAlign, this.textStyle, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
