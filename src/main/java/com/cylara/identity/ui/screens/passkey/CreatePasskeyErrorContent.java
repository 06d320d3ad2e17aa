/*
 * Composable content lambda for the passkey error screen. Invoke casts its first argument to the
 * Composer and hands the stored view model and both actions to one of two error-screen
 * composables, chosen by variant.
 */
package com.cylara.identity.ui.screens.passkey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.identity.viewmodels.base.PasskeyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CreatePasskeyErrorContent implements Function2 {
    public final PasskeyViewModel viewModel;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int variant;

    public CreatePasskeyErrorContent(PasskeyViewModel passkeyViewModel, Function0 primaryAction, Function0 secondaryAction, int changed, int i) {
        this.variant = i;
        this.viewModel = passkeyViewModel;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // updateChangedFlags(1) sets Compose's force bit in the changed mask, so the
                // screen recomposes instead of being skipped.
                CreatePasskeyErrorScreenKt.ShowPasskeyErrorScreen(this.viewModel, this.primaryAction, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any variant other than 0 shows the alternate screen with the same arguments.
            default:
                CreatePasskeyErrorScreenKt.ShowPasskeyErrorScreenAlt(this.viewModel, this.primaryAction, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
