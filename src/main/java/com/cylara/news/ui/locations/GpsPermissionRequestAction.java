/*
 * A zero-argument callback that calls onLocationSettingsResolved with the enabled flag, context,
 * result callback and two MutableState objects captured at construction. The fields hold
 * references to the caller's MutableState instances, so any writes made during the call reach the
 * same state the caller reads.
 */
package com.cylara.news.ui.locations;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callback that forwards the captured permission state to onLocationSettingsResolved.
 */
public final class GpsPermissionRequestAction implements Function0 {
    public final boolean enabled;
    public final Context context;
    public final int kind;
    public final Function1 onResult;
    public final MutableState permissionGranted;
    public final MutableState showDialog;

    public GpsPermissionRequestAction(boolean enabled, Context context, Function1 onResult, MutableState permissionGranted, MutableState showDialog, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.context = context;
        this.onResult = onResult;
        this.permissionGranted = permissionGranted;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind make the identical call with identical arguments, so the
        // kind value does not change what happens.
        switch (this.kind) {
            case 0:
                GpsPermissionStateKtKt.onLocationSettingsResolved(this.enabled, this.context, this.onResult, this.permissionGranted, this.showDialog);
                return Unit.INSTANCE;
            default:
                GpsPermissionStateKtKt.onLocationSettingsResolved(this.enabled, this.context, this.onResult, this.permissionGranted, this.showDialog);
                return Unit.INSTANCE;
        }
    }
}
