/*
 * Calls ensureIdentitySdkStarted on every construction, before its lazily injected settings helper
 * can be resolved.
 */
package com.cylara.identity.mparticle.provider

import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.ensureIdentitySdkStarted
import org.koin.core.component.inject

class UserIdentityProvider : IdentityKoinComponent {
    init {
        ensureIdentitySdkStarted()
    }

    private val sharedSettingsHelper: SharedSettingsHelper by inject()
}
