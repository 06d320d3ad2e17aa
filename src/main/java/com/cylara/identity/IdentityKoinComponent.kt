package com.cylara.identity

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Public marker extending KoinComponent; its components resolve from the SDK's own container
 * (started by start), not from the host's global Koin.
 */
public interface IdentityKoinComponent : KoinComponent {
    override fun getKoin(): Koin = com.cylara.identity.getKoin()
}
