/*
 * Holds the arguments for an identity dialog button and calls IdentityDialogButton with them when
 * invoked with a Composer. The arguments are the text, click callback, modifier, font settings,
 * colors, alignment, shape, padding, enabled and border flags, and a line limit. Unlike the button
 * and checkbox wrappers, invoke passes the fixed value updateChangedFlags(1) rather than a stored
 * mask.
 */
package com.cylara.identity.ui.components;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    /**
     * Typed as Modifier.Companion, and shape as RoundedCornerShape, so other modifier chains or
     * shape types cannot be stored.
     */
    public final Modifier.Companion modifier;
    public final long textColor;
    public final FontWeight fontWeight;
    public final long fontSize;
    public final long containerColor;
    public final int textAlign;
    public final RoundedCornerShape shape;
    public final PaddingValuesImpl contentPadding;
    public final boolean enabled;
    public final boolean showBorder;
    public final int maxLines;
    /**
     * Passed to the button untouched, after maxLines and before the Composer.
     */
    public final int defaults;

    public DialogButtonLambda(String text, Function0 onClick, Modifier.Companion modifier, long textColor,
            FontWeight fontWeight, long fontSize, long containerColor, int textAlign, RoundedCornerShape shape,
            PaddingValuesImpl contentPadding, boolean enabled, boolean showBorder, int maxLines, int defaults,
            int changed) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.textColor = textColor;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.containerColor = containerColor;
        this.textAlign = textAlign;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.showBorder = showBorder;
        this.maxLines = maxLines;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        IdentityDialogButtonKt.IdentityDialogButton(this.text, this.onClick, this.modifier, this.textColor,
                this.fontWeight, this.fontSize, this.containerColor, this.textAlign, this.shape, this.contentPadding,
                this.enabled, this.showBorder, this.maxLines, this.defaults, composer, changed);
        return Unit.INSTANCE;
    }
}
