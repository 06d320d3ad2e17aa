/*
 * Bundles the labels, option lists and nested label groups that a data-entry form uses.
 * `monthNames` is a kotlinx-datetime MonthNames value, for date formats that print months by name.
 * Only `email` has a default, and `stateOptions` is an untyped list.
 */
package com.cylara.identity.i18n

import kotlinx.datetime.format.MonthNames

data class DataInput(
    val requiredLabel: StringWithA11y,
    val email: String = "Email",
    val password: String,
    val showPassword: String,
    val hidePassword: String,
    val passwordValidations: PasswordValidations,
    val firstName: String,
    val lastName: String,
    val birthDate: String,
    val birthYear: String,
    val gender: String,
    val phoneNumber: String,
    val address: String,
    val address2: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val genderOptions: DataInputGender,
    val stateOptions: List<*>,
    val bottomSheetPicker: BottomSheetPicker,
    val monthNames: MonthNames,
)
