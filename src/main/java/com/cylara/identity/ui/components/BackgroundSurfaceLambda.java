/*
 * Holds a modifier and a content lambda so that a composable can be called again later through
 * invoke with a Composer. The kind picks the target: 0 draws the identity background image
 * surface, 1 the success screen layout, and any other value the temporary animated button. Each
 * branch passes a fixed constant through updateChangedFlags rather than a stored mask.
 */
package com.cylara.identity.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cylara.identity.ui.screens.success.BaseSuccessScreenKt;
import com.cylara.news.player.TemporaryAnimatedButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-invokes a modifier-and-content composable, selected by {@link #kind}.
 */
public final class BackgroundSurfaceLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;

    public BackgroundSurfaceLambda(Modifier modifier, ComposableLambdaImpl content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any kind other than 0 or 1, including negative values, falls to the default branch, so a
        // new target needs its own case above default.
        switch (kind) {
            case 0: {
                // The constant differs per target and belongs to the call beneath it; change it
                // only together with that call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                IdentityBackgroundImageSurfaceKt.IdentityBackgroundImageSurface(this.modifier, this.content, composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                BaseSuccessScreenKt.SuccessScreenLayout(this.modifier, this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                TemporaryAnimatedButtonKt.TemporaryAnimatedButton(this.modifier, this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
