/*
 * Runs a click callback and then updates one of two Boolean states, choosing which by a flag fixed
 * at construction.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final Function0 onClick;
    public final boolean shouldToggle;
    public final MutableState toggleState;
    public final MutableState flagState;

    public ToggleStateAction(Function0 onClick, boolean shouldToggle, MutableState toggleState, MutableState flagState) {
        this.onClick = onClick;
        this.shouldToggle = shouldToggle;
        this.toggleState = toggleState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // The callback runs first and is not null-checked, so onClick must be non-null; the state
        // change happens only after it returns.
        this.onClick.invoke();
        // Either flips the toggle state or raises the other flag
        if (this.shouldToggle) {
            MutableState mutableState = this.toggleState;
            // Reads and negates the current value, so false becomes true and true becomes false.
            // The state must hold a non-null Boolean.
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        } else {
            this.flagState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
