/*
 * Declares the passkey view model contract: an observable state flow, plus initialize, which takes
 * a PasskeyHandler to start the flow.
 */
package com.cylara.identity.viewmodels.passkey

import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.state.State
import kotlinx.coroutines.flow.StateFlow

interface BasePasskeyViewModel<T> {
    val state: StateFlow<State<*, *>>
    fun initialize(passkeyHandler: PasskeyHandler)
}
