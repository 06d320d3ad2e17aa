package com.cylara.identity.android.ext

import com.cylara.identity.validator.ValidationState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot

// Skips the first emitted state when it is not valid; later states all pass through.
internal fun Flow<ValidationState>.dropFirstIfNotValid(): Flow<ValidationState> {
    // One flag per collector call of this operator, shared by every collection of the returned
    // flow.
    var isFirst = true
    return filterNot { state ->
        val drop = isFirst && !state.isValid
        isFirst = false
        drop
    }
}
