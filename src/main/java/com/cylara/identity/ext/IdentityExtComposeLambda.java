/*
 * Packs the arguments of one of three composable calls into a single Function2, so Compose can
 * replay the call when the scope recomposes. Each constructor fixes kind: 0 for the identity
 * theme, 1 for the save-location dialog, and 2 for the temperature-unit screen. The arguments go
 * into shared, loosely typed fields. invoke casts these fields back according to kind, takes the
 * Composer from its first argument, and ignores the second.
 */
package com.cylara.identity.ext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.cylara.identity.ui.config.IdentityUIConfig;
import com.cylara.news.ui.locations.SaveLocationDialogInternalKt;
import com.cylara.news.ui.settings.TemperatureUnitScreenKt;
import com.cylara.news.ui.settings.TemperatureUnitViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IdentityExtComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Only the constructors set it, and each sets a fixed value of
     * 0, 1 or 2.
     */
    public final int kind;
    public final Object target;
    public final Function content;
    public final int bits;
    public final boolean flag;

    public IdentityExtComposeLambda(IdentityUIConfig target, boolean flag, ComposableLambdaImpl content, int bits) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
        this.content = content;
        this.bits = bits;
    }

    public IdentityExtComposeLambda(MutableState target, Function1 content, int bits, boolean flag, int marker) {
        this.kind = 1;
        this.target = target;
        this.content = content;
        this.bits = bits;
        this.flag = flag;
    }

    public IdentityExtComposeLambda(boolean flag, TemperatureUnitViewModel target, Function0 content, int bits) {
        this.kind = 2;
        this.flag = flag;
        this.target = target;
        this.content = content;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                // Setting the lowest bit of the saved change mask forces the callee to recompose;
                // for example, bits 4 becomes 5 before updateChangedFlags runs.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                _IdentityThemeKt.applyIdentityTheme((IdentityUIConfig) this.target, this.flag, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                // This branch uses a constant mask of 7, because the stored bits value goes to the
                // dialog as an ordinary int argument instead.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                int bits = this.bits;
                boolean flag = this.flag;
                SaveLocationDialogInternalKt.SaveLocationDialogInternal((MutableState) this.target, (Function1) this.content, bits, flag, composer, changed);
                return Unit.INSTANCE;
            }
            // Only kind 2 reaches this branch, since no constructor sets any other value.
            default: {
                Composer composer = (Composer) o;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                TemperatureUnitViewModel target = (TemperatureUnitViewModel) this.target;
                Function0 content = (Function0) this.content;
                TemperatureUnitScreenKt.TemperatureUnitScreen(this.flag, target, content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
