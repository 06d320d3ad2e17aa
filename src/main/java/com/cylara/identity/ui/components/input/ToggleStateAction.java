/*
 * Runs one of several state updates chosen by mode, each paired with a call to the stored
 * Function1. The general constructor takes any mode, and the two-argument constructor fixes mode
 * 5. Modes 0 to 5 read or write a Boolean MutableState. Any other mode stores a TextFieldValue in
 * the state and treats the callback as optional.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.cylara.news.ui.locations.GpsPermissionStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function0 {
    // Selects which state update is performed
    public final int mode;
    public final Function1 callback;
    public final MutableState state;

    public ToggleStateAction(int mode, MutableState state, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Fixes mode 5, the case that calls back without writing the state.
     */
    public ToggleStateAction(MutableState state, Function1 callback) {
        this.mode = 5;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 function;
        Boolean value;
        switch (this.mode) {
            case 0:
                MutableState state = this.state;
                // Mode 0 toggles: with the state true, the callback gets false, then the state is
                // read again and flipped to false. A callback that writes this state changes what
                // the second read sees.
                boolean newValue = !((Boolean) state.getValue()).booleanValue();
                Boolean toggled = Boolean.valueOf(newValue);
                this.callback.invoke(toggled);
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                // Mode 1 reports the inverse without writing the state: false gives true, while
                // true and null both give false.
                Boolean current = (Boolean) this.state.getValue();
                boolean inverted = false;
                if (current != null) {
                    inverted = true ^ current.booleanValue();
                }
                this.callback.invoke(Boolean.valueOf(inverted));
                return Unit.INSTANCE;
            case 2:
                // The state change goes through setBooleanState with false, and the callback is
                // told false afterwards.
                GpsPermissionStateKt.setBooleanState(this.state, false);
                function = this.callback;
                value = Boolean.FALSE;
                function.invoke(value);
                return Unit.INSTANCE;
            case 3:
                // Modes 3 and 4 run the same steps: the state is set to false, then the callback
                // receives false.
                this.state.setValue(Boolean.FALSE);
                function = this.callback;
                value = Boolean.FALSE;
                function.invoke(value);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                function = this.callback;
                value = Boolean.FALSE;
                function.invoke(value);
                return Unit.INSTANCE;
            case 5:
                // Mode 5 writes nothing, and the callback hears false only when the state is
                // already false. A null state value throws NullPointerException on unboxing.
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.callback.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                // Other modes allow a null callback, which is skipped; otherwise it receives the
                // empty string before the state takes a newly built TextFieldValue.
                Function1 textCallback = this.callback;
                if (textCallback != null) {
                    textCallback.invoke("");
                }
                this.state.setValue(new TextFieldValue(null, 0L, 7));
                return Unit.INSTANCE;
        }
    }
}
