/*
 * Passes each passkey init response to a generic three-argument handler as (view model, response,
 * false), casting the view model by kind first. The view model given must match kind, because a
 * mismatched view model makes the cast throw before the handler runs.
 */
package com.cylara.identity.ui.providers

import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel
import com.cylara.identity.viewmodels.passkey.BasePasskeyViewModel

class PasskeyHandlerAdapter(
    private val handler: (Any?, Any?, Any?) -> Any?,
    private val viewModel: BasePasskeyViewModel<*>,
    private val kind: Int
) : PasskeyHandler {

    override fun onInitResponse(data: PasskeyInitResponse) {
        // Kind 0 serves passkey creation, any other kind passkey authentication.
        when (kind) {
            0 -> handler.invoke(viewModel as CreatePasskeyViewModel, data, false)
            else -> handler.invoke(viewModel as PasskeyAuthenticationViewModel, data, false)
        }
    }
}
