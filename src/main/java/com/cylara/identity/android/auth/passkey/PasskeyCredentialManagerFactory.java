/*
 * Lazy supplier that creates a Credential Manager for a passkey flow, bound to the activity of the
 * handler it was given. Index 0 expects a CreatePasskeyHandler, and any other index expects a
 * PasskeyAuthenticationHandlerImpl. Each invoke returns a new manager.
 */
package com.cylara.identity.android.auth.passkey;

import androidx.credentials.CredentialManagerImpl;

import com.cylara.identity.android.activity.IdentityActivity;
import com.cylara.identity.passkey.PasskeyHandler;

import kotlin.jvm.functions.Function0;

public final class PasskeyCredentialManagerFactory implements Function0 {
    public final PasskeyHandler handler;
    public final int index;

    public PasskeyCredentialManagerFactory(PasskeyHandler passkeyHandler, int i) {
        this.index = i;
        this.handler = passkeyHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The cast requires that index 0 was paired with a CreatePasskeyHandler; any other
                // PasskeyHandler here throws ClassCastException.
                CreatePasskeyHandler createPasskeyHandler = (CreatePasskeyHandler) this.handler;
                IdentityActivity identityActivity = createPasskeyHandler.getActivity();
                return new CredentialManagerImpl(identityActivity);
            default:
                // Likewise, every non-zero index requires a PasskeyAuthenticationHandlerImpl or
                // the cast fails.
                PasskeyAuthenticationHandlerImpl passkeyAuthenticationHandlerImpl = (PasskeyAuthenticationHandlerImpl) this.handler;
                IdentityActivity identityActivity2 = passkeyAuthenticationHandlerImpl.getActivity();
                return new CredentialManagerImpl(identityActivity2);
        }
    }
}
