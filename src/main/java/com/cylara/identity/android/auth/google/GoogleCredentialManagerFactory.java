/*
 * Lazy supplier that creates a Credential Manager bound to the Google authentication handler's
 * activity.
 */
package com.cylara.identity.android.auth.google;

import androidx.credentials.CredentialManagerImpl;

import com.cylara.identity.android.activity.IdentityActivity;

import kotlin.jvm.functions.Function0;

public final class GoogleCredentialManagerFactory implements Function0 {
    public final GoogleAuthenticationHandler handler;

    public GoogleCredentialManagerFactory(GoogleAuthenticationHandler googleAuthenticationHandler) {
        this.handler = googleAuthenticationHandler;
    }

    @Override
    public final Object invoke() {
        GoogleAuthenticationHandler googleAuthenticationHandler = this.handler;
        // Each invoke builds a new CredentialManagerImpl from the handler's activity field as it
        // is at that moment.
        IdentityActivity identityActivity = googleAuthenticationHandler.activity;
        return new CredentialManagerImpl(identityActivity);
    }
}
