/*
 * Declares the configuration queries the identity module reads, namely feature flags, field lists
 * and display settings, without fixing where the values come from. DefaultRemoteConfigDataSource
 * answers them from a RemoteConfigProvider.
 */
package com.cylara.identity.configuration

import com.cylara.identity.configuration.models.ValuePropsConfigRow
import com.cylara.identity.model.DataInputFieldConfiguration
import com.cylara.identity.model.ShippingAddressVisibility
import com.cylara.identity.model.SuccessScreenLinkConfiguration

interface RemoteConfigDataSource {
    fun isOTCAuthenticationFlowEnabled() : Boolean
    /**
     * These fields come from their own key and skip the birth date and birth year filtering that
     * getFirstPartyDataInputFields applies.
     */
    fun getEmailOnlyRegistrationFieldConfigurations() : Array< DataInputFieldConfiguration>
    fun isEmailOnlyRegistrationEnabled() : Boolean
    fun isZeroBounceEnabled() : Boolean
    fun isEmailOnlyAuthenticationEnabled() : Boolean
    fun shouldShowOptionalFieldsDuringRegistration() : Boolean
    fun isAppleRegistrationEnabled() : Boolean
    fun isNativePasswordResetScreenEnabled() : Boolean
    fun isManageProfileEnabled() : Boolean
    /**
     * The default implementation returns 15 when no value is configured.
     */
    fun getAccessTokenExpirationThreshold(): Int
    fun shouldDisplaySuccessScreen(): Boolean
    fun isOTCAutoSubmissionEnabled() : Boolean
    fun getShippingAddressVisibility(): ShippingAddressVisibility
    fun isSMSConsentEnabled(): Boolean
    /**
     * In the default implementation, this is true when getFirstPartyDataInputFields has at least
     * one visible entry.
     */
    fun hasRequiredFirstPartyFields(): Boolean
    fun isGoogleIdentityUpdateEnabled(): Boolean
    fun isGoogleRegistrationEnabled(): Boolean
    fun isGoogleAuthenticationEnabled(): Boolean
    fun isAppleAuthenticationEnabled(): Boolean
    fun getSuccessScreenLinkConfiguration(): SuccessScreenLinkConfiguration?
    fun getFirstPartyDataInputFields(): Array<DataInputFieldConfiguration>
    fun isValuePropViewEnabled(): Boolean
    fun isSingleLaneEnabled(): Boolean
    fun isOTCNumericInputEnabled(): Boolean
    fun getCreateProfileHeading() : String
    fun getValuePropsConfigRows(): Array<ValuePropsConfigRow>
    fun isPasskeyFlowEnabled(): Boolean
}
