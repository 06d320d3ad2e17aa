package com.cylara.identity.logic

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.ext.hasAllFieldsFilled

/**
 * Whether complete profile must come first after a sign-in: the brand requires first-party fields
 * and the stored profile lacks one of them.
 */
internal class ShouldForceCompleteProfile(
    private val remoteConfig: RemoteConfigDataSource,
    private val settings: SharedSettingsHelper,
) {
    /**
     * With no stored profile there is nothing to complete, so the answer is false whatever the
     * remote config says.
     */
    operator fun invoke(): Boolean {
        val profile = settings.profile ?: return false
        // The brand requirement is checked first, so the profile's fields are inspected only when
        // first-party fields are required.
        return remoteConfig.hasRequiredFirstPartyFields() &&
            !profile.hasAllFieldsFilled(remoteConfig.getFirstPartyDataInputFields())
    }
}
