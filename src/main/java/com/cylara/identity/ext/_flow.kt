package com.cylara.identity.ext

import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps a flow of validation states to a flow of booleans telling whether each state is valid
 */
fun Flow<ValidationState>.isValidForSubmission(): Flow<Boolean> {
    // Emits one Boolean per state, including repeats of the same value.
    return this.map { it.isValid }
}
