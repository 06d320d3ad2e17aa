/*
 * Holds what a Google sign-in launch needs: the activity, the Google SignInClient, the launcher
 * for the IntentSenderRequest that shows the account picker, and an atomic reference to the
 * authentication view model. These are the same four values GoogleOneTapSignInTask takes.
 */
package com.cylara.identity.android.auth.google;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.auth.api.identity.SignInClient;
import com.cylara.identity.android.activity.IdentityActivity;

import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel;

import kotlinx.atomicfu.AtomicRef;

public final class GoogleAuthLauncherImpl implements GoogleAuthLauncher {
    public final IdentityActivity activity;
    public final SignInClient client;
    public final ActivityResultLauncher<IntentSenderRequest> launcher;
    /**
     * Atomic so the view model can be swapped or read from whichever thread delivers a sign-in
     * result.
     */
    public final AtomicRef<AlternativeAuthenticationViewModel> state;

    public GoogleAuthLauncherImpl(ActivityResultLauncher<IntentSenderRequest> launcher, SignInClient client, IdentityActivity identityActivity, AtomicRef<AlternativeAuthenticationViewModel> atomicRef) {
        this.state = atomicRef;
        this.activity = identityActivity;
        this.client = client;
        this.launcher = launcher;
    }
}
