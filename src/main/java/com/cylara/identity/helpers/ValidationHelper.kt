/*
 * Checks profile-form inputs and returns a validation state for each one: birth date, zip code,
 * gender, name, state and numeric fields. Every method first asks DataInputHelper whether the
 * matching field is in visibleFields, and that answer decides whether an empty value counts as
 * required. Zip code and name hand off to their state types' evaluate, while the other methods
 * decide here. The helper is the only shared state, so calls can come in any order.
 */
package com.cylara.identity.helpers

import com.cylara.identity.model.DataInputHelper
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.model.Gender
import com.cylara.identity.validator.BirthDateValidationState
import com.cylara.identity.validator.GenderValidationState
import com.cylara.identity.validator.NameValidationState
import com.cylara.identity.validator.SimpleContentValidationState
import com.cylara.identity.validator.StateProvinceValidationState
import com.cylara.identity.validator.ZipCodeValidationState
import com.cylara.identity.validator.markupRegex

import com.cylara.identity.i18n.translations.EnStrings
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus

@OptIn(ExperimentalTime::class)
class ValidationHelper(
  private val dataInputHelper: DataInputHelper
) {
  // Validate DOB
  fun validateBirthDate(year: Int?, month: Int?, day: Int?): BirthDateValidationState {
    val birthDateVisible = dataInputHelper.visibleFields.any { it.field == FirstPartyDataInputField.BIRTH_DATE }

    // A missing part makes the date empty rather than invalid, and it is required only when the
    // birth date field is shown.
    if (year == null || month == null || day == null)
      return BirthDateValidationState.IsEmpty(isRequired = birthDateVisible)

    try {
      // LocalDate throws on impossible dates such as month 13 or day 30 of February, and the empty
      // catch turns that into IsInvalid.
      val oldDate = LocalDate(year = year, monthNumber = month, dayOfMonth = day)
        .atStartOfDayIn(TimeZone.UTC)

      val currentTimeStamp = Clock.System.now()

      // The cutoff subtracts eighteen years, so anyone born at least eighteen years ago
      // in UTC passes.
      val eighteenYears = DateTimeUnit.YEAR * 18
      // The cutoff keeps the current time of day, so a birth at midnight on the same calendar day
      // eighteen years back passes, and the next day fails.
      val eighteenToTimestamp = currentTimeStamp.minus(eighteenYears, TimeZone.UTC)

      // Birth dates in the future or within the last eighteen years fall through to IsInvalid.
      if (oldDate <= eighteenToTimestamp)
        return BirthDateValidationState.IsValid

    } catch (e: Throwable) {
    }

    return BirthDateValidationState.IsInvalid
  }

  // Validate the zip code
  fun validateZipCode(text: String?): ZipCodeValidationState {
    // Null text is evaluated as an empty string.
    return ZipCodeValidationState.evaluate(
      text ?: "",
      dataInputHelper.visibleFields.any { it.field == FirstPartyDataInputField.ZIPCODE }
    )
  }

  // Check if the user honored
  fun validateGender(gender: Gender?): GenderValidationState {
    val isRequired = dataInputHelper.visibleFields.any { it.field == FirstPartyDataInputField.GENDER }

    return when (gender) {
      null -> GenderValidationState.IsEmpty(isRequired)
      // Only null counts as empty, and UNKNOWN is a real selection that is still rejected.
      Gender.UNKNOWN -> GenderValidationState.IsInvalid
      else -> GenderValidationState.IsValid
    }
  }

  // Validate Name
  fun validateName(name: String?, field: FirstPartyDataInputField): NameValidationState {
    return NameValidationState.evaluate(name ?: "", dataInputHelper.visibleFields.any { it.field == field })
  }

  // Validate the State Selected from the List
  fun validateStateProvince(state: String?): StateProvinceValidationState {
    val isRequired = dataInputHelper.visibleFields.any { it.field == FirstPartyDataInputField.STATE }
    return when{
      state.isNullOrEmpty() -> StateProvinceValidationState.IsEmpty(isRequired)
      // Non-empty text must not match markupRegex and must exactly match an entry in the English
      // stateOptions list.
      markupRegex.matches(state) || !EnStrings.dataInput.stateOptions.contains(state) -> StateProvinceValidationState.Invalid
      else -> StateProvinceValidationState.IsState
    }
  }

  // Validate Simple Content - Check if value is null and if the user requires this
  fun validateSimpleContent(value: Int?, field: FirstPartyDataInputField): SimpleContentValidationState {
    val isRequired = dataInputHelper.visibleFields.any { it.field == field }
    // An Int's string form is never empty, so only null gives IsEmpty and zero counts as filled.
    return when (value?.toString().orEmpty().isEmpty()) {
      true -> {
        SimpleContentValidationState.IsEmpty(isRequired)
      }
      false -> SimpleContentValidationState.IsNotEmpty
    }
  }
}
