/*
 * Answers the identity module's configuration queries from one injected RemoteConfigProvider,
 * which is its only state. Boolean flags are handed to per-flag config objects along with the
 * provider. Structured settings are read as JSON strings, parsed into model types and replaced by
 * a fixed default when the key is missing or the JSON does not parse. Field lists go through one
 * more step: getFirstPartyDataInputFields keeps only one of birth date and birth year, and
 * hasRequiredFirstPartyFields reads that filtered list.
 */
package com.cylara.identity.configuration

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.configuration.config.EmailOnlyFirstPartyDataFieldsConfig
import com.cylara.identity.configuration.config.FirstPartyDataInputConfiguration
import com.cylara.identity.configuration.config.GoogleIdentityUpdate
import com.cylara.identity.configuration.config.IsAppleAuthenticationEnabled
import com.cylara.identity.configuration.config.IsAppleRegistrationEnabled
import com.cylara.identity.configuration.config.IsEmailOnlyAuthenticationEnabled
import com.cylara.identity.configuration.config.IsEmailOnlyRegistrationEnabled
import com.cylara.identity.configuration.config.IsGoogleAuthenticationEnabled
import com.cylara.identity.configuration.config.IsGoogleRegistrationEnabled
import com.cylara.identity.configuration.config.IsManageProfileEnabled
import com.cylara.identity.configuration.config.IsNativePasswordResetScreenEnabled
import com.cylara.identity.configuration.config.IsOTCAuthenticationFlowEnabled
import com.cylara.identity.configuration.config.IsOTCAutoSubmissionEnabled
import com.cylara.identity.configuration.config.IsOTCNumericInputEnabled
import com.cylara.identity.configuration.config.IsPasskeyFlowEnabled
import com.cylara.identity.configuration.config.IsSMSConsentEnabled
import com.cylara.identity.configuration.config.IsSingleLaneEnabled
import com.cylara.identity.configuration.config.IsValuePropViewEnabled
import com.cylara.identity.configuration.config.IsZeroBounceEnabled
import com.cylara.identity.configuration.config.ShouldDisplaySuccessScreen
import com.cylara.identity.configuration.config.ShouldShowOptionalFieldsDuringRegistration
import com.cylara.identity.configuration.config.SuccessScreenExternalLinkConfiguration
import com.cylara.identity.configuration.config.ValuePropsConfig
import com.cylara.identity.configuration.models.ValuePropsConfigRow
import com.cylara.identity.model.DataInputFieldConfiguration
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.model.ShippingAddressVisibility
import com.cylara.identity.model.SuccessScreenLinkConfiguration
import com.cylara.identity.network.parser.parseJsonOrNull

@InternalIdentityApi
internal class DefaultRemoteConfigDataSource(
    private val remoteConfigProvider: RemoteConfigProvider
) : RemoteConfigDataSource {

    // region Registration/Authentication Methods
    override fun isOTCAuthenticationFlowEnabled() : Boolean = IsOTCAuthenticationFlowEnabled.getValue(remoteConfigProvider)
    /**
     * Each flag method passes the provider to a config object named for the flag and returns its
     * Boolean unchanged.
     */
    override fun isPasskeyFlowEnabled(): Boolean = IsPasskeyFlowEnabled.getValue(remoteConfigProvider)

    override fun isGoogleAuthenticationEnabled(): Boolean = IsGoogleAuthenticationEnabled.getValue(remoteConfigProvider)

    override fun isAppleAuthenticationEnabled(): Boolean = IsAppleAuthenticationEnabled.getValue(remoteConfigProvider)

    override fun isGoogleIdentityUpdateEnabled(): Boolean = GoogleIdentityUpdate.getValue(remoteConfigProvider)

    override fun isGoogleRegistrationEnabled(): Boolean = IsGoogleRegistrationEnabled.getValue(remoteConfigProvider)
    override fun isAppleRegistrationEnabled(): Boolean = IsAppleRegistrationEnabled.getValue(remoteConfigProvider)
    // endregion

    // region Email Screens & OTC Flows
    override fun getEmailOnlyRegistrationFieldConfigurations(): Array<DataInputFieldConfiguration> {
        // Reads the key as a JSON array of serial names, turns each name into a
        // FirstPartyDataInputField and wraps it with the same fixed flags, true and false. The
        // JSON's order and duplicates are kept. A missing key or unparsable JSON ends the chain as
        // null and yields EmailOnlyFirstPartyDataFieldsConfig.emptyFields.
        return remoteConfigProvider.getString("emailOnlyRegistrationFirstPartyDataConfiguration")
            ?.parseJsonOrNull<Array<String>>()
            ?.map(FirstPartyDataInputField::fromSerialName)
            ?.map { field -> DataInputFieldConfiguration(field, true, false) }
            ?.toTypedArray() ?: EmailOnlyFirstPartyDataFieldsConfig.emptyFields
    }

    override fun isEmailOnlyRegistrationEnabled(): Boolean = IsEmailOnlyRegistrationEnabled.getValue(remoteConfigProvider)

    override fun isEmailOnlyAuthenticationEnabled(): Boolean = IsEmailOnlyAuthenticationEnabled.getValue(remoteConfigProvider)

    override fun isNativePasswordResetScreenEnabled(): Boolean = IsNativePasswordResetScreenEnabled.getValue(remoteConfigProvider)

    override fun isManageProfileEnabled(): Boolean = IsManageProfileEnabled.getValue(remoteConfigProvider)

    override fun isOTCAutoSubmissionEnabled(): Boolean = IsOTCAutoSubmissionEnabled.getValue(remoteConfigProvider)
    //endregion

    // region Success Screen
    override fun shouldDisplaySuccessScreen(): Boolean = ShouldDisplaySuccessScreen.getValue(remoteConfigProvider)

    /**
     * Null when the value is missing or invalid: the success screen then shows no link.
     */
    override fun getSuccessScreenLinkConfiguration(): SuccessScreenLinkConfiguration? =
        SuccessScreenExternalLinkConfiguration.linkConfig.getParsedOrDefault("successScreenExternalLinkConfiguration", null, remoteConfigProvider) as SuccessScreenLinkConfiguration?
    //endregion

    // region Registration Configs
    override fun hasRequiredFirstPartyFields(): Boolean = getFirstPartyDataInputFields().any { it.visible }

    /**
     * hasRequiredFirstPartyFields checks visibility on this filtered list, so an empty or
     * all-hidden configuration makes it false.
     */
    override fun getFirstPartyDataInputFields(): Array<DataInputFieldConfiguration> {
        // The cast is needed because getParsedOrDefault does not return a typed array. With the
        // key missing, the empty default comes back and is returned unchanged.
        @Suppress("UNCHECKED_CAST")
        val configurations = FirstPartyDataInputConfiguration.dataInputFieldsConfig.getParsedOrDefault(
            "firstPartyDataInputConfiguration",
            emptyArray<DataInputFieldConfiguration>(),
            remoteConfigProvider
        ) as Array<DataInputFieldConfiguration>

        // If birthDate is hidden, show birthYear instead
        val birthDateField = configurations.find { it.field == FirstPartyDataInputField.BIRTH_DATE }
        // Only the first BIRTH_DATE entry decides, but each filter removes every matching entry.
        // For example, [BIRTH_DATE visible, BIRTH_YEAR] gives [BIRTH_DATE], and [BIRTH_DATE
        // hidden, BIRTH_YEAR] gives [BIRTH_YEAR]. With no BIRTH_DATE entry, the list is returned
        // as parsed, BIRTH_YEAR included.
        return if (birthDateField != null) {
            if (birthDateField.visible) {
                configurations.filter { it.field != FirstPartyDataInputField.BIRTH_YEAR }.toTypedArray()
            } else {
                configurations.filter { it.field != FirstPartyDataInputField.BIRTH_DATE }.toTypedArray()
            }
        } else {
            configurations
        }
    }

    override fun getShippingAddressVisibility(): ShippingAddressVisibility {
        val configJson: String? = remoteConfigProvider.getString("shippingAddressConfiguration")
        // Any Throwable raised while parsing is caught and turned into null.
        val config = try {
            configJson?.parseJsonOrNull<ShippingAddressVisibility>()
        } catch (e: Throwable) {
            null
        }
        // A missing key, unparsable JSON or a thrown error all give a ShippingAddressVisibility
        // built with its constructor defaults.
        return config ?: ShippingAddressVisibility()
    }

    override fun isSMSConsentEnabled(): Boolean = IsSMSConsentEnabled.getValue(remoteConfigProvider)

    override fun shouldShowOptionalFieldsDuringRegistration(): Boolean = ShouldShowOptionalFieldsDuringRegistration.getValue(remoteConfigProvider)
    //endregion

    // region Misc Config
    override fun getAccessTokenExpirationThreshold(): Int {
        // Falls back to 15 when the provider has no value for the key, and no range check is
        // applied.
        return remoteConfigProvider.getIntOrDefault("accessTokenExpirationThreshold",
            15)
    }
    // endregion

    override fun isZeroBounceEnabled(): Boolean = IsZeroBounceEnabled.getValue(remoteConfigProvider)

    override fun isValuePropViewEnabled(): Boolean = IsValuePropViewEnabled.getValue(remoteConfigProvider)

    override fun isSingleLaneEnabled(): Boolean = IsSingleLaneEnabled.getValue(remoteConfigProvider)

    override fun isOTCNumericInputEnabled(): Boolean = IsOTCNumericInputEnabled.getValue(remoteConfigProvider)
    override fun getCreateProfileHeading(): String {
        // Returns an empty string when the key has no value, so callers may receive an empty
        // heading.
        return remoteConfigProvider.getStringOrDefault("createYourNBCUniversalProfileHeading","")
    }
    /**
     * Whitespace-only text also counts as blank. If every row is blank, a new empty array is
     * returned rather than ValuePropsConfig.emptyRows.
     */
    override fun getValuePropsConfigRows(): Array<ValuePropsConfigRow> {
        // Rows with blank text are discarded before each remaining row is rebuilt through the
        // ValuePropsConfigRow constructor. Unparsable JSON or a missing key yields
        // ValuePropsConfig.emptyRows.
        return remoteConfigProvider.getString("valuePropsConfig")?.parseJsonOrNull<Array<ValuePropsConfigRow>>()?.filter { row ->
            row.text.isNotBlank()
        }?.map(::ValuePropsConfigRow)?.toTypedArray() ?: ValuePropsConfig.emptyRows

    }
}
