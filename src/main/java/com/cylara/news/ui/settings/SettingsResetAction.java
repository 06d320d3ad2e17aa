/*
 * Runs one of two reset steps on a loosely typed target, chosen by kind.
 */
package com.cylara.news.ui.settings;

import androidx.compose.runtime.MutableState;

import com.cylara.news.viewmodel.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsResetAction implements Function0 {
    public final int kind;
    public final Object target;

    public SettingsResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 expects a MutableState and sets it to false. Any other kind expects a
            // LocationViewModel and refreshes its locations. A target of the wrong type fails the
            // cast.
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((LocationViewModel) this.target).refreshLocations();
                return Unit.INSTANCE;
        }
    }
}
