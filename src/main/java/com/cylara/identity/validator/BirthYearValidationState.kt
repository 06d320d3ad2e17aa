/*
 * Models a birth year field's state, where isValid holds only for IsValid instances.
 */
package com.cylara.identity.validator

sealed class BirthYearValidationState(isError: Boolean) : ValidationState() {
    /**
     * The private constructor means only code inside IsEmpty can create one, and its isValid is
     * always false.
     */
    class IsEmpty private constructor() : BirthYearValidationState(false) {
        override val isValid: Boolean
            get() = false
    }

    class IsValid(isError: Boolean) : BirthYearValidationState(isError) {
        companion object {
            private val NoError = IsValid(false)
        }
    }

    class IsInvalid(isError: Boolean) : BirthYearValidationState(isError) {
        companion object {
            private val Error = IsInvalid(true)
        }
    }

    override val isValid: Boolean
        get() = this is IsValid

    companion object
}
