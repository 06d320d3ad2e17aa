package com.cylara.identity.android.auth.google;

import androidx.activity.result.ActivityResultRegistry$register$2;

import com.google.android.gms.internal.auth_api.zbap;
import com.cylara.identity.android.activity.IdentityActivity;

import kotlinx.atomicfu.AtomicRef;

/**
 * Holds what is needed to start Google sign-in: the launcher for the resulting intent, the sign-in
 * client, the host activity and shared state.
 */
public final class GoogleAuthLauncherImpl implements GoogleAuthLauncher {
    public final IdentityActivity activity;
    public final zbap client;
    public final ActivityResultRegistry$register$2 launcher;
    public final AtomicRef state;

    public GoogleAuthLauncherImpl(ActivityResultRegistry$register$2 launcher, zbap client, IdentityActivity identityActivity, AtomicRef atomicRef) {
        this.state = atomicRef;
        this.activity = identityActivity;
        this.client = client;
        this.launcher = launcher;
    }
}
