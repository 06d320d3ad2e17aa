package com.cylara.identity.android.auth.google;

import android.util.Log;

import androidx.activity.result.ActivityResultRegistry$register$2;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth_api.zbap;
import com.google.android.gms.tasks.Task;
import com.cylara.identity.android.activity.IdentityActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.atomicfu.AtomicRef;

/**
 * Starts Google One Tap sign-in; a success opens the returned intent through the launcher, a
 * failure reports to the shared state.
 */
public final class GoogleOneTapSignInTask implements Function0 {
    public final IdentityActivity activity;
    public final zbap client;
    public final ActivityResultRegistry$register$2 launcher;
    public final AtomicRef state;

    public GoogleOneTapSignInTask(ActivityResultRegistry$register$2 launcher, zbap client, IdentityActivity identityActivity, AtomicRef atomicRef) {
        this.activity = identityActivity;
        this.client = client;
        this.launcher = launcher;
        this.state = atomicRef;
    }

    @Override
    public final Object invoke() {
        IdentityActivity identityActivity = this.activity;
        zbap client = this.client;
        ActivityResultRegistry$register$2 launcher = this.launcher;
        Set closeKeyboard = GoogleHelpersKt.closeKeyboard;
        // A single failure callback serves both the task's failure listener and the catch block,
        // so both paths update the same state.
        GoogleHelpersKt$setUpLoginWithGoogle$1$2$1 failureCallback = new GoogleHelpersKt$setUpLoginWithGoogle$1$2$1(this.state);
        try {
            // The calls below declare no checked exceptions; this keeps the ApiException catch valid.
            if (false) {
                throw (ApiException) null;
            }
            String clientId = GetGoogleClientIdKt.getGoogleClientId(identityActivity);
            BeginSignInRequest.Builder builder = new BeginSignInRequest.Builder();
            BeginSignInRequest.GoogleIdTokenRequestOptions.Builder optionsBuilder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder();
            // Asks for Google ID tokens using the app's client id.
            optionsBuilder.a = true;
            // Throws if the client id is empty or null, before any request is sent.
            Preconditions.f(clientId);
            optionsBuilder.b = clientId;
            // The third flag is false, so the request is not limited to accounts already
            // authorised.
            optionsBuilder.c = false;
            builder.b = optionsBuilder.build();
            Task task = client.beginSignIn(builder.build());
            // Listeners are registered with the activity, so they are removed when it stops and
            // will not run against a stopped activity.
            task.addOnFailureListener(identityActivity, new GoogleFailureListener(1, failureCallback));
            task.addOnSuccessListener(identityActivity, new GoogleSuccessListener(0, new GoogleSignInResultCallback(launcher, 1)));
        } catch (ApiException e) {
            Log.e("GoogleAuthError", e.toString(), e);
            failureCallback.invoke(e);
        }
        return Unit.a;
    }
}
