package com.cylara.identity.ext

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Stateful functor that keeps track of prior validation and focus state
 * @param validationState The MutableState that becomes true once the field has had focus
 * @param focusState The previous focus state (and will be set to the new state's hasFocus field)
 */
class FocusValidationLambda(
    private val validationState: MutableState<Boolean>,
    private val focusState: MutableState<Boolean>
) : (FocusState) -> Unit {
    /**
     * Called on every focus change.
     * If the field had focus before this change, validation is enabled
     * and stays enabled; then the new focus is stored.
     * @param state the new focus arriving
     */
    override fun invoke(state: FocusState) {
        // Reads the previous focus before overwriting it, so validation turns on at the first
        // change after focus was held, e.g. on blur, not on first focus.
        validationState.value = validationState.readValidationFlag() || focusState.readFocusFlag()
        focusState.value = state.hasFocus
    }

}
