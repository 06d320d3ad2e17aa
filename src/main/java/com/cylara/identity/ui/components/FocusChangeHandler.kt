package com.cylara.identity.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState

// Clears focus instead of reporting it while clearFocusWhenFocused is set
internal fun focusChangeHandler(
    clearFocusWhenFocused: Boolean,
    manager: FocusManager,
    onFocusChanged: (FocusState) -> Unit,
    focusedState: MutableState<Boolean>,
    force: Boolean,
): (FocusState) -> Unit = { focusState ->
    if (focusState.isFocused && clearFocusWhenFocused) {
        // Focus is cleared before it is reported, so neither onFocusChanged nor focusedState sees
        // the brief focused state.
        manager.clearFocus(force)
    } else {
        onFocusChanged(focusState)
        // Set after the callback runs, so onFocusChanged still sees the previous focusedState
        // value.
        focusedState.value = focusState.isFocused
    }
}

// On completion either hands the current state value on or runs the fallback action
internal fun <T> completionHandler(
    deliverValue: Boolean,
    onValue: (T) -> Unit,
    onComplete: () -> Unit,
    state: MutableState<T>,
): (Throwable?) -> Unit = {
    if (deliverValue) {
        // The throwable passed in is ignored; a failure still takes the same path as a normal
        // completion.
        onValue(state.value)
    } else {
        onComplete()
    }
}
