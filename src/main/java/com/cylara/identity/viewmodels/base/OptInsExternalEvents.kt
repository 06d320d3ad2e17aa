/*
 * Events from outside the opt-ins, each with a validity flag; the only subtype is a phone-number
 * validation change.
 */
package com.cylara.identity.viewmodels.base

sealed class OptInsExternalEvents {
    abstract val isValid: Boolean
    data class PhoneNumberValidationChange(override val isValid: Boolean) : OptInsExternalEvents()
}
