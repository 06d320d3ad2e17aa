/*
 * Holds the arguments of one RequestLocationPermissions call and calls it again with them each
 * time it is invoked with a Composer. The Integer argument is only cast, so a null or non-Integer
 * value throws before the call.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for RequestLocationPermissions. Mask, enabled and callback are replayed as first
 * captured.
 */
public final class GpsPermissionContent implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final int changedExtra;
    public final Function1 onResult;
    public final int mask;

    public GpsPermissionContent(int mask, boolean enabled, Function1 onResult, int changed, int changedExtra) {
        this.mask = mask;
        this.enabled = enabled;
        this.onResult = onResult;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set and goes through updateChangedFlags, while changedExtra is
        // passed unchanged. For example, changed 2 is sent as updateChangedFlags(3).
        GpsPermissionStateKtKt.RequestLocationPermissions(this.mask, this.enabled, this.onResult, composeScope, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
        return Unit.INSTANCE;
    }
}
