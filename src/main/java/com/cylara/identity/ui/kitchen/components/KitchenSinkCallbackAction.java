/*
 * Confirms a dialog by reading the pending value from one MutableState, handing it to a callback
 * in a form chosen by the variant, then setting the second state to false. Variant 0 converts a
 * string to a Color, variant 1 passes the value unchanged, and any other variant passes the plain
 * text of a TextFieldValue.
 */
package com.cylara.identity.ui.kitchen.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.input.TextFieldValue;

import com.cylara.identity.ui.helpers.ToColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KitchenSinkCallbackAction implements Function0 {

    public final int variant;
    public final Function1 callback;
    public final MutableState valueState;
    public final MutableState showDialogState;

    public KitchenSinkCallbackAction(Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.callback = function1;
        this.valueState = mutableState;
        this.showDialogState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Color color = ToColorKt.toColor((String) this.valueState.getValue());
                this.callback.invoke(color);
                // The dialog flag is cleared only after the callback returns, so a callback that
                // throws leaves it set.
                this.showDialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Object value = this.valueState.getValue();
                this.callback.invoke(value);
                this.showDialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // getText() keeps only the characters of the annotated string and drops any span
                // styling.
                String text = ((TextFieldValue) this.valueState.getValue()).getAnnotatedString().getText();
                this.callback.invoke(text);
                this.showDialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
