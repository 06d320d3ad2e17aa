/*
 * A click callback that closes a permission dialog and then requests location permissions through
 * an activity-result launcher. Kind 0 requests coarse and fine location together as a String
 * array. Any other kind requests background location as a single String. Because the argument type
 * differs, the launcher passed for kind 0 must accept a String array, and the one for other kinds
 * a String.
 */
package com.cylara.news.ui.locations;

import android.os.Build;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationPermissionRequestAction implements Function0 {
    public final ManagedActivityResultLauncher launcher;
    public final int kind;
    public final MutableState showDialog;

    public LocationPermissionRequestAction(ManagedActivityResultLauncher launcher, MutableState showDialog, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        int kind2 = this.kind;
        switch (kind2) {
            case 0:
                // The dialog state is set to false before launching, so the dialog is dismissed
                // first and then the system request starts.
                this.showDialog.setValue(false);
                this.launcher.launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
                return Unit.INSTANCE;
            default:
                // On API levels below 29, this branch only closes the dialog and makes no
                // permission request.
                this.showDialog.setValue(false);
                // Background location is a separate runtime permission from API 29 on
                if (Build.VERSION.SDK_INT >= 29) {
                    this.launcher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                return Unit.INSTANCE;
        }
    }
}
