/*
 * Checks a profile against field configuration. getFieldValue turns each field into its value, or
 * null when the field is empty. The fill checks count a field as filled when that value is not
 * null.
 */
package com.cylara.identity.ext

import com.cylara.identity.model.DataInputFieldConfiguration
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.model.Gender
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.network.responses.SimpleDate

/**
 * UNKNOWN fields and hidden fields are dropped first, and if nothing remains the profile counts as
 * complete. Example: with FIRST_NAME visible and firstName "", the value maps to null, so the
 * result is false.
 */
internal fun ProfileModel.hasAllFieldsFilled(config: Array<DataInputFieldConfiguration>): Boolean {
  val visibleFields = config.filter { configuration ->
    configuration.field.inputFieldSerialName != FirstPartyDataInputField.UNKNOWN.inputFieldSerialName && configuration.visible
  }.map { configuration ->
    this.getFieldValue(field = configuration.field)
  }
  return if (visibleFields.isEmpty()) {
    true
  } else {
    visibleFields.all { it != null }
  }
}
/**
 * Same as hasAllFieldsFilled, but only for fields that are both visible and required.
 */
internal fun ProfileModel.areRequiredFieldsFilled(config: Array<DataInputFieldConfiguration>): Boolean {
  val requiredFields = config.filter { configuration ->
    configuration.field.inputFieldSerialName != FirstPartyDataInputField.UNKNOWN.inputFieldSerialName && configuration.visible && configuration.required
  }.map { configuration ->
    this.getFieldValue(field = configuration.field)
  }

  return if (requiredFields.isEmpty()) {
    true
  } else {
    requiredFields.all { it != null }
  }
}

/**
 * Uses isNullOrBlank, unlike getFieldValue. A value made only of spaces therefore counts as
 * missing here, but as filled in the config checks.
 */
internal fun ProfileModel.isContactInfoComplete(): Boolean {
  val fields = listOf(
    firstName,
    lastName,
    telephoneNumber,
    state,
    zipCode,
    city,
    address
  )

  return if (fields.isEmpty()) {
    true
  } else {
    fields.none { it.isNullOrBlank() }
  }
}

internal fun ProfileModel.getFieldValue(field: FirstPartyDataInputField): Any? {
  return when (field) {
    FirstPartyDataInputField.FIRST_NAME -> this.firstName.takeIf { !it.isNullOrEmpty() }
    FirstPartyDataInputField.LAST_NAME -> this.lastName.takeIf { !it.isNullOrEmpty() }
    FirstPartyDataInputField.TELEPHONE_NUMBER -> this.telephoneNumber.takeIf { !it.isNullOrEmpty() }
    // A birth year of 0 counts as no birth year.
    FirstPartyDataInputField.BIRTH_YEAR -> this.birthYear.takeIf { it != 0 }
    FirstPartyDataInputField.ZIPCODE -> this.zipCode.takeIf { !it.isNullOrEmpty() }
    FirstPartyDataInputField.STATE -> this.state.takeIf { !it.isNullOrEmpty() }
    FirstPartyDataInputField.GENDER -> {
      // An empty gender, or one equal to the UNKNOWN serial name, is passed to fromSerialName as
      // null.
      this.gender.takeIf {
        !it.isNullOrEmpty() && it != Gender.UNKNOWN.genderSerialName
      }.let {
        Gender.fromSerialName(serialName = it)
      }
    }
    // Any field without a branch gives null, so if such a field is visible or required it always
    // counts as unfilled.
    FirstPartyDataInputField.BIRTH_DATE -> SimpleDate.of(year = this.birthYear, month = this.birthMonth, day = this.birthDay)
    else -> null
  }
}
