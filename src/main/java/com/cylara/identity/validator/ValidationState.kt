/*
 * Base state: subclasses supply isValid, and canProceed defaults to true.
 */
package com.cylara.identity.validator

sealed class ValidationState {
    abstract val isValid: Boolean
    open val canProceed: Boolean
        get() = true
}
