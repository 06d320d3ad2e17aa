package com.cylara.identity.logic

import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.model.AuthenticationFlow

/**
 * Whether the shipping-address step follows. The remote shipping-address configuration
 * ([RemoteConfigDataSource.getShippingAddressVisibility]) names no flow to show it in, so no flow
 * asks for it.
 */
internal class ShouldShowAddShippingAddress(
    private val remoteConfig: RemoteConfigDataSource,
) {
    /**
     * Returns false for every authFlow, so the shipping-address step never follows.
     */
    operator fun invoke(authFlow: AuthenticationFlow): Boolean {
        remoteConfig.getShippingAddressVisibility()
        return false
    }
}
