package com.cylara.identity.logic

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.ext.hasAllFieldsFilled
import com.cylara.identity.model.AuthenticationFlow

/**
 * Whether complete profile follows a sign-in or registration: a required opt-in is still missing,
 * the stored profile lacks a configured first-party field, or a new profile may add the optional
 * fields.
 */
internal class ShouldShowCompleteProfile(
    private val remoteConfig: RemoteConfigDataSource,
    private val settings: SharedSettingsHelper,
) {
    operator fun invoke(missingRequiredOptIns: Boolean, authFlow: AuthenticationFlow): Boolean {
        val profile = settings.profile
        // With no stored profile this is false, but a missing opt-in or the registration rule can
        // still show the screen.
        val incomplete = profile != null && !profile.hasAllFieldsFilled(remoteConfig.getFirstPartyDataInputFields())
        // Optional fields count only for REGISTRATION, so a sign-in with every opt-in and field
        // present skips the screen.
        return missingRequiredOptIns || incomplete ||
            (authFlow == AuthenticationFlow.REGISTRATION && remoteConfig.shouldShowOptionalFieldsDuringRegistration())
    }
}
