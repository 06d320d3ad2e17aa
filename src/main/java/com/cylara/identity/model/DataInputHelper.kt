/*
 * Works out which first-party input fields a page shows and whether an optional profile already
 * fills every required one. allFields reads the field list from the remote configuration on first
 * access. requiredFields, visibleFields, fieldCount and isComplete are each derived from it
 * lazily. Each value is computed once on first read and then reused for the life of the instance.
 */
package com.cylara.identity.model

import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.validator.TelephoneNumberValidationState
import com.cylara.identity.validator.ZipCodeValidationState

public class DataInputHelper internal constructor(
    public val pageName: PageName,
    public val profile: ProfileModel?,
    private val remoteConfig: RemoteConfigDataSource,
) {
    // Fields of the profile that the remote configuration allows on this page.
    public val allFields: List<DataInputFieldConfiguration> by lazy {
        // The e-mail-only sign-up has its own field list; every other page shows the first-party fields.
        if (pageName == PageName.CREATE_PROFILE_EMAIL_ONLY) remoteConfig.getEmailOnlyRegistrationFieldConfigurations().toList()
        else remoteConfig.getFirstPartyDataInputFields().toList()
    }
    /**
     * Keeps the remote configuration's order, and a required field need not also be visible.
     */
    public val requiredFields: List<DataInputFieldConfiguration> by lazy { allFields.filter { it.required } }
    /**
     * Hidden fields are dropped and the rest are sorted by fieldOrder. sortedBy is stable, so
     * equal ranks keep their configured order. Example: visible STATE, FIRST_NAME, ZIPCODE come
     * out as FIRST_NAME, ZIPCODE, STATE.
     */
    public val visibleFields: List<DataInputFieldConfiguration> by lazy {
        allFields.filter { it.visible }.sortedBy { fieldOrder(it) }
    }
    /**
     * Counts visible fields only, so a hidden required field adds nothing.
     */
    public val fieldCount: Int by lazy { visibleFields.size }
    /**
     * True only when every required field passes its check, and true for an empty required list.
     * With a null profile the name, birth, gender and state checks all fail.
     */
    public val isComplete: Boolean by lazy {
        requiredFields.all { field ->
            when (field.field) {
                FirstPartyDataInputField.FIRST_NAME -> {
                    !profile?.firstName.isNullOrBlank()
                }
                FirstPartyDataInputField.LAST_NAME -> {
                    !profile?.lastName.isNullOrBlank()
                }
                FirstPartyDataInputField.BIRTH_DATE -> {
                    // The profile keeps the date as year, month and day; all three make a date.
                    profile?.birthYear != null && profile.birthMonth != null && profile.birthDay != null
                }
                // The birth year alone satisfies this field, unlike BIRTH_DATE.
                FirstPartyDataInputField.BIRTH_YEAR -> {
                    profile?.birthYear != null
                }
                FirstPartyDataInputField.GENDER -> {
                    !profile?.gender.isNullOrBlank()
                }
                FirstPartyDataInputField.ZIPCODE -> {
                    // ZipCodeValidationState decides validity, and a missing zip code is passed as
                    // an empty string.
                    ZipCodeValidationState.evaluate(profile?.zipCode.orEmpty(), true).isValid
                }
                FirstPartyDataInputField.STATE -> {
                    !profile?.state.isNullOrBlank()
                }
                FirstPartyDataInputField.TELEPHONE_NUMBER -> {
                    // The telephone number is passed as it is, null included, and
                    // TelephoneNumberValidationState decides validity.
                    TelephoneNumberValidationState.evaluate(profile?.telephoneNumber, true).isValid
                }
                FirstPartyDataInputField.UNKNOWN -> {
                    // The first read of isComplete throws IllegalStateException if any required
                    // field is UNKNOWN, which fromSerialName returns for unmatched names.
                    error("Unknown data field found in remote config. Fix it!")
                }
            }
        }
    }

    // Sort order of fields:
    // firstName
    // lastName
    // birthdate
    // birthyear
    // gender
    // zipcode
    // state
    // telephoneNumber
    // unknown
    private fun fieldOrder(
        fieldConfiguration: DataInputFieldConfiguration,
    ): Int {
        // Ranks fields from 0 for FIRST_NAME to 8 for UNKNOWN. The enum is declared
        // alphabetically, so its ordinal cannot give this order.
        return when (fieldConfiguration.field) {
            FirstPartyDataInputField.FIRST_NAME -> 0
            FirstPartyDataInputField.LAST_NAME -> 1
            FirstPartyDataInputField.BIRTH_DATE -> 2
            FirstPartyDataInputField.BIRTH_YEAR -> 3
            FirstPartyDataInputField.GENDER -> 4
            FirstPartyDataInputField.ZIPCODE -> 5
            FirstPartyDataInputField.STATE -> 6
            FirstPartyDataInputField.TELEPHONE_NUMBER -> 7
            FirstPartyDataInputField.UNKNOWN -> 8
        }
    }
}
