package com.cylara.identity.logic

import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.model.AuthenticationFlow

/**
 * Whether the success screen ends a sign-in or registration flow; a complete profile opened on its
 * own (no flow) closes without it.
 */
internal class ShouldShowSuccessScreen(
    private val remoteConfig: RemoteConfigDataSource,
) {
    /**
     * NONE short-circuits, so the remote flag is read only inside a sign-in or registration.
     */
    operator fun invoke(authFlow: AuthenticationFlow): Boolean =
        authFlow != AuthenticationFlow.NONE && remoteConfig.shouldDisplaySuccessScreen()
}
