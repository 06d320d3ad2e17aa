/*
 * Starts Google One Tap sign-in when invoked: it reads the Google client id from the activity,
 * builds a BeginSignInRequest asking for a Google ID token, and hands it to the SignInClient. The
 * resulting task's failure goes to a GoogleSignInFailureCallback built on the shared view model
 * reference, and its success goes to an IntentSenderLaunchCallback that uses the launcher.
 * Listeners are registered against the activity, so Play services removes them when that activity
 * stops.
 */
package com.cylara.identity.android.auth.google;

import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.tasks.Task;
import com.cylara.identity.android.activity.IdentityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel;

import kotlinx.atomicfu.AtomicRef;

public final class GoogleOneTapSignInTask implements Function0 {
    public final IdentityActivity activity;
    public final SignInClient client;
    public final ActivityResultLauncher<IntentSenderRequest> launcher;
    public final AtomicRef<AlternativeAuthenticationViewModel> state;

    public GoogleOneTapSignInTask(ActivityResultLauncher<IntentSenderRequest> launcher, SignInClient client, IdentityActivity identityActivity, AtomicRef<AlternativeAuthenticationViewModel> atomicRef) {
        this.activity = identityActivity;
        this.client = client;
        this.launcher = launcher;
        this.state = atomicRef;
    }

    @Override
    public final Object invoke() {
        IdentityActivity identityActivity = this.activity;
        SignInClient client = this.client;
        ActivityResultLauncher<IntentSenderRequest> launcher = this.launcher;
        // One failure callback serves both the task's failure listener and the catch block, so
        // both routes report to the same view model reference.
        GoogleSignInFailureCallback failureCallback = new GoogleSignInFailureCallback(this.state);
        try {
            // The calls below declare no checked exceptions; this keeps the ApiException catch valid.
            if (false) {
                throw (ApiException) null;
            }
            String clientId = GetGoogleClientIdKt.getGoogleClientId(identityActivity);
            BeginSignInRequest.Builder builder = new BeginSignInRequest.Builder();
            BeginSignInRequest.GoogleIdTokenRequestOptions.Builder optionsBuilder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder();
            // Marking ID token options as supported is what makes the request ask for a Google ID
            // token at all.
            optionsBuilder.setSupported(true);
            // checkNotEmpty throws IllegalArgumentException for a null or empty id; that is not an
            // ApiException, so it leaves invoke instead of reaching the failure callback.
            Preconditions.checkNotEmpty(clientId);
            optionsBuilder.setServerClientId(clientId);
            // False lets any Google account on the device be offered, not only accounts that have
            // already authorised this app.
            optionsBuilder.setFilterByAuthorizedAccounts(false);
            builder.setGoogleIdTokenRequestOptions(optionsBuilder.build());
            // beginSignIn returns at once; the outcome arrives later through the listeners added
            // below.
            Task task = client.beginSignIn(builder.build());
            // Index 1 reaches GoogleFailureListener's default branch, which forwards the exception
            // just like index 0.
            task.addOnFailureListener(identityActivity, new GoogleFailureListener(1, failureCallback));
            task.addOnSuccessListener(identityActivity, new GoogleSuccessListener(0, new IntentSenderLaunchCallback(launcher, 1)));
        } catch (ApiException e) {
            // Logged under the GoogleAuthError tag before the same callback used for asynchronous
            // failures is told.
            Log.e("GoogleAuthError", e.toString(), e);
            failureCallback.invoke(e);
        }
        // Unit is returned whenever nothing escapes, since success or failure is reported through
        // callbacks rather than the return value.
        return Unit.INSTANCE;
    }
}
