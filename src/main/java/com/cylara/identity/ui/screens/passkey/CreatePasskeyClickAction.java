/*
 * Runs a passkey-screen click. The variant chosen at construction picks which ClickLocation goes
 * to the view model's trackClickLocation, then the supplied onClick callback runs and Unit is
 * returned. Tracking always happens before the callback.
 */
package com.cylara.identity.ui.screens.passkey;

import com.cylara.identity.mparticle.params.ClickLocation;
import com.cylara.identity.viewmodels.base.PasskeyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreatePasskeyClickAction implements Function0 {
    public final PasskeyViewModel viewModel;
    public final Function0 onClick;
    /**
     * Fixed at construction; it selects the tracked location on every invoke.
     */
    public final int variant;

    public CreatePasskeyClickAction(PasskeyViewModel passkeyViewModel, Function0 onClick, int i) {
        this.variant = i;
        this.viewModel = passkeyViewModel;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.trackClickLocation(ClickLocation.CREATE_PASSKEY_CONTINUE_LINK);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.trackClickLocation(ClickLocation.CREATE_PASSKEY_ANOTHER_DEVICE_LINK);
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.trackClickLocation(ClickLocation.CREATE_PASSKEY_ERROR_TRY_AGAIN_BUTTON);
                this.onClick.invoke();
                return Unit.INSTANCE;
            // Every variant other than 0, 1 and 2, including negative ones, is tracked as the
            // maybe-later link.
            default:
                this.viewModel.trackClickLocation(ClickLocation.CREATE_PASSKEY_MAYBE_LATER_LINK);
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
