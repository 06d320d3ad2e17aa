/*
 * Clears keyboard focus and sets a Boolean MutableState to false in one callback, with mode
 * choosing which of the two happens first.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusResetAction implements Function0 {
    // Selects whether the state is reset before or after focus is cleared
    public final int mode;
    public final MutableState focusedState;
    public final FocusManager focusManager;

    public FocusResetAction(FocusManager focusManager, MutableState mutableState, int mode) {
        this.mode = mode;
        this.focusManager = focusManager;
        this.focusedState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Mode 0 writes false before clearFocus, and any other value clears first, so only the
        // order differs. Passing false to clearFocus does not force focus away from a component
        // that captures it.
        switch (this.mode) {
            case 0:
                this.focusedState.setValue(Boolean.FALSE);
                this.focusManager.clearFocus(false);
                return Unit.INSTANCE;
            default:
                this.focusManager.clearFocus(false);
                this.focusedState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
