/*
 * Acts as a zero-argument callback whose result depends on the kind given at construction. Kind 0
 * builds the initial authentication state flow from the coordinator's shared settings, and any
 * other kind delegates to the coordinator's dependency setup. Both branches read through the same
 * coordinator reference.
 */
package com.cylara.identity.coordinators;

import com.cylara.identity.SharedSettingsHelper;
import com.cylara.identity.network.responses.ProfileModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;

public final class AuthenticationStateInvoker implements Function0 {
    public final int kind;
    public final UserAuthenticationCoordinator coordinator;

    public AuthenticationStateInvoker(UserAuthenticationCoordinator coordinator, int kind) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SharedSettingsHelper settings = coordinator.settings;
                ProfileModel profile = settings.getProfile();
                // Signed-out takes priority over everything else. A signed-in session with no
                // stored profile yields an Error state, so a missing profile never shows up as
                // Authenticated.
                return StateFlowKt.MutableStateFlow(!settings.isSignedIn() ? AuthenticationState.Unauthenticated.INSTANCE : profile != null ? new AuthenticationState.Authenticated(profile) : new AuthenticationState.Error("Error initializing state"));
            }
            // Any kind other than 0 lands here, for example 1 or 7.
            default:
                return coordinator.initializeDependency();
        }
    }
}
