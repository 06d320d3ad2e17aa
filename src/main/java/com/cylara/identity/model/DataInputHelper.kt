package com.cylara.identity.model

import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.responses.ProfileModel
import java.time.LocalDate
import java.time.Year
import java.time.format.DateTimeParseException

public class DataInputHelper internal constructor(
    public val pageName: PageName,
    public val profile: ProfileModel?,
    private val remoteConfig: RemoteConfigDataSource,
) {
    // Fields of the profile that the remote configuration allows on this page.
    public val allFields: List<DataInputFieldConfiguration> by lazy {
        // A null profile yields no fields. If the remote map has no entry for this page, every
        // field is dropped rather than allowed.
        profile?.fields.orEmpty().mapNotNull {
            // The filtered-fields map is fetched again for each profile field.
            remoteConfig.getDataInputFilteredFieldsMap()[pageName.actual]?.let { allowedFields ->
                if (allowedFields.contains(it.field)) {
                    it
                } else {
                    null
                }
            }
        }
    }
    /**
     * Required fields keep the profile's order; only visible fields are sorted.
     */
    public val requiredFields: List<DataInputFieldConfiguration> by lazy { allFields.filter { it.required } }
    public val visibleFields: List<DataInputFieldConfiguration> by lazy {
        // sortedBy is stable, so duplicate fields keep their relative order.
        allFields.filter { it.visible }.sortedBy { fieldOrder(it) }
    }
    public val fieldCount: Int by lazy { visibleFields.size }
    /**
     * With no required fields, all() returns true, so an empty or null profile counts as complete.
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
                    val birthdate = profile?.birthdate
                    try {
                        // Missing or blank dates are checked before parsing
                        if (birthdate.isNullOrBlank()) {
                            false
                        } else {
                            // ISO format only, e.g. "1990-05-17" passes and "05/17/1990" fails.
                            LocalDate.parse(birthdate)
                            true
                        }
                    } catch (_: DateTimeParseException) {
                        false
                    }
                }
                FirstPartyDataInputField.BIRTH_YEAR -> {
                    val birthYear = profile?.birthYear
                    try {
                        if (birthYear.isNullOrBlank()) {
                            false
                        } else {
                            // Year.parse accepts plain years such as "1990"; text like "90s"
                            // throws and marks the field incomplete.
                            Year.parse(birthYear)
                            true
                        }
                    } catch (_: DateTimeParseException) {
                        false
                    }
                }
                FirstPartyDataInputField.GENDER -> {
                    !profile?.gender.isNullOrBlank()
                }
                FirstPartyDataInputField.ZIPCODE -> {
                    profile?.zipCode.isValidZipCode()
                }
                FirstPartyDataInputField.STATE -> {
                    !profile?.state.isNullOrBlank()
                }
                FirstPartyDataInputField.TELEPHONE_NUMBER -> {
                    profile?.phoneNumber.isValidPhoneNumber()
                }
                FirstPartyDataInputField.UNKNOWN -> {
                    // An UNKNOWN field in the required list makes the whole completeness check
                    // throw instead of returning false.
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
        // Order differs from the enum's declaration order, which is alphabetical, so ordinal
        // cannot be used here.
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
