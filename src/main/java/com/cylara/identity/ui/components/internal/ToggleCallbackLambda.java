/*
 * When invoked, calls a stored Boolean callback with the negation of a stored value, so a true
 * value is reported as false and vice versa.
 */
package com.cylara.identity.ui.components.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final boolean value;

    public ToggleCallbackLambda(Function1 callback, boolean value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0, kind 1 and any value other than 2 behave alike and need a non-null callback.
        // Only kind 2 checks for null, and then it returns without calling.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            case 2:
                Function1 function1 = this.callback;
                if (function1 == null) {
                    return Unit.INSTANCE;
                }
                function1.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
        }
    }
}
