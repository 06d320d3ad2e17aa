/*
 * Captures every argument of an identity button call so that the same button can be composed again
 * from a later invoke. The two constructors fill the same fields. They differ only in where the
 * border parameter sits and in the kind they set: the first stores 0 and the second 1. invoke
 * calls the primary button for kind 0 and the secondary button otherwise, forwarding the stored
 * values plus flags recomputed from the stored masks.
 */
package com.cylara.identity.ui.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-invokes the primary (kind 0) or secondary (kind 1) identity button.
 */
public final class ButtonLambda implements Function2 {
    /**
     * Set only by the two constructors, so it is always 0 or 1; it is the only thing invoke
     * branches on.
     */
    public final int kind;
    public final String text;
    public final ComposableLambdaImpl icon;
    public final Function0 onClick;
    public final long textColor;
    public final boolean enabled;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final boolean loading;
    public final long fontSize;
    public final Modifier modifier;
    public final PaddingValuesImpl contentPadding;
    public final Shape shape;
    public final ButtonColors colors;
    public final BorderStroke border;
    /**
     * First change mask from the original call; invoke sets its lowest bit before updating it.
     */
    public final int changed;
    /**
     * Second change mask, updated without any extra bits.
     */
    public final int changed1;
    /**
     * Passed to the target untouched.
     */
    public final int defaults;

    /**
     * Kind 0 constructor; border follows loading here, and because BorderStroke and long differ at
     * that position the compiler picks the right overload.
     */
    public ButtonLambda(String text, ComposableLambdaImpl icon, Function0 onClick, long textColor, boolean enabled,
            FontWeight fontWeight, FontFamily fontFamily, boolean loading, BorderStroke border, long fontSize,
            Modifier modifier, PaddingValuesImpl contentPadding, Shape shape, ButtonColors colors, int changed,
            int changed1, int defaults) {
        this.kind = 0;
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
        this.textColor = textColor;
        this.enabled = enabled;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.loading = loading;
        this.border = border;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest bit before the update: a stored mask of 6 is passed in
                // as 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                IdentityPrimaryButtonKt.IdentityPrimaryButton(changed, changed1, this.defaults, this.textColor,
                        this.fontSize, this.border, this.contentPadding, this.colors, composer, this.icon,
                        this.modifier, this.shape, this.fontFamily, this.fontWeight, this.text, this.onClick,
                        this.enabled, this.loading);
                return Unit.INSTANCE;
            }
            // Reached only for kind 1, the one other value a constructor can set; the argument
            // order is identical to the primary call, so both targets share one parameter layout.
            default: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                IdentitySecondaryButtonKt.IdentitySecondaryButton(changed, changed1, this.defaults, this.textColor,
                        this.fontSize, this.border, this.contentPadding, this.colors, composer, this.icon,
                        this.modifier, this.shape, this.fontFamily, this.fontWeight, this.text, this.onClick,
                        this.enabled, this.loading);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor; here border comes after colors rather than after loading.
     */
    public ButtonLambda(String text, ComposableLambdaImpl icon, Function0 onClick, long textColor, boolean enabled,
            FontWeight fontWeight, FontFamily fontFamily, boolean loading, long fontSize, Modifier modifier,
            PaddingValuesImpl contentPadding, Shape shape, ButtonColors colors, BorderStroke border, int changed,
            int changed1, int defaults) {
        this.kind = 1;
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
        this.textColor = textColor;
        this.enabled = enabled;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.loading = loading;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
