/*
 * Returns Unit on every call. Whether the action runs depends only on the disabled flag fixed at
 * construction, so changing that flag needs a new instance.
 */
package com.cylara.identity.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action only when not disabled.
 */
public final class NotDisabledAction implements Function0 {
    public final int kind;
    public final boolean disabled;
    public final Function0 action;

    public NotDisabledAction(int kind, Function0 action, boolean disabled) {
        this.kind = kind;
        this.disabled = disabled;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches do the same thing, so every kind value, including ones other than 0
        // and 1, behaves identically.
        switch (this.kind) {
            case 0:
                if (!this.disabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.disabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.disabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
