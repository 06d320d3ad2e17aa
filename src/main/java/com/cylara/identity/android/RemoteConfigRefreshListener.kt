/*
 * Refetches remote configuration whenever mParticle identifies a user; the fetch is launched on
 * the SDK's main scope, so the listener returns without waiting for it.
 */
package com.cylara.identity.android

import com.mparticle.identity.IdentityStateListener
import com.mparticle.identity.MParticleUser
import com.cylara.identity.configuration.RemoteConfigProvider
import kotlinx.coroutines.launch

class RemoteConfigRefreshListener(private val remoteConfigProvider: RemoteConfigProvider) : IdentityStateListener {
    override fun onUserIdentified(user: MParticleUser, previousUser: MParticleUser?) {
        IdentitySDK.scope.launch {
            remoteConfigProvider.fetchRemoteConfig()
        }
    }
}
