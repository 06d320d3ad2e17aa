package com.cylara.identity.logic

import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.SignInType

/**
 * Whether to offer creating a passkey: the passkey flow is on, the device can hold one, and the
 * user did not just sign in with a passkey.
 */
internal class ShouldShowCreatePasskeyScreen(
    private val remoteConfig: RemoteConfigDataSource,
) {
    /**
     * The screen is not offered outside a flow (NONE) or right after a passkey sign-in. The remote
     * flag is read last.
     */
    operator fun invoke(authFlow: AuthenticationFlow, signInType: SignInType, isPasskeyEligible: Boolean): Boolean =
        authFlow != AuthenticationFlow.NONE && isPasskeyEligible && signInType != SignInType.PASSKEY &&
            remoteConfig.isPasskeyFlowEnabled()
}
