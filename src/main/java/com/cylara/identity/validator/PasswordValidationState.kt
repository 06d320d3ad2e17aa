/*
 * Holds a password and its conditions. isValid is true only when every condition passed, and an
 * empty list counts as valid. canProceed is always false.
 */
package com.cylara.identity.validator

data class PasswordValidationState(
    val password: String,
    val conditions: List<Condition>
) : ValidationState() {
    override val isValid: Boolean
        get() = when {
            conditions.isEmpty() -> true
            else -> {
                conditions.forEach {
                    if (it.passed.not()) return false
                }
                true
            }
        }

    override val canProceed: Boolean
        get() = false

}
