/*
 * Renders the add-shipping-address form and drives it from the view model's state flow. A loading
 * flag and a single generic error message are derived from that state. Submitting clears focus and
 * calls save, and the outcome flows back through stateFlow. Three effects then react to it: one
 * tracks a page view on entry, one navigates on Success, and one logs each new non-null error
 * message.
 */
package com.cylara.identity.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.content.AddShippingAddressForm
import com.cylara.identity.viewmodels.AddShippingAddressViewModel

/**
 * Navigation entry for the Add Shipping Address screen.
 */
class AddShippingAddressScreen : IdentityScreen(PageName.ADD_SHIPPING_ADDRESS) {

    @Composable
    override fun Content() {
        val strings = LocalStrings.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val navigationHandler = rememberNavigationHandler()
        val viewModel = rememberViewModel<AddShippingAddressViewModel>()
        val errorHandler = rememberErrorHandler(viewModel, ErrorSystem.IDM, ErrorType.ADD_SHIPPING_ADDRESS)

        val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
        // Every Error state maps to the same unknownError string whatever it holds, and all other
        // states give null. rememberUpdatedState keeps one holder whose value updates on each
        // recomposition.
        val formError = rememberUpdatedState(if (viewState is State.Error) strings.errors.unknownError else null)

        val isLoading = viewState is State.Loading

        // The lambda is rebuilt only when viewModel or focusManager changes, so the form receives
        // the same onSubmit across recompositions.
        val onSubmit = remember(viewModel, focusManager) {
            {
                focusManager.clearFocus()
                viewModel.save()
            }
        }

        AddShippingAddressForm(
            formError.value,
            viewModel,
            navigationHandler,
            isLoading,
            onSubmit,
            Modifier.screenTestTag(viewModel)
        )

        // Keyed on Unit, this runs once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }

        // Navigate on success
        LaunchedEffect(viewState) {
            // This reruns on every state change, but it navigates only for Success. It passes this
            // screen's pageName, and both other arguments are null.
            if (viewState is State.Success) {
                navigationHandler.navigateAfterAuth(pageName, null, null)
            }
        }

        // Handle form errors
        LaunchedEffect(formError.value) {
            // Keyed on the message text, so an Error followed by another Error with the same
            // string is tracked only once. A change back to null tracks nothing.
            formError.value?.let { error ->
                errorHandler.trackErrorMessage(error)
            }
        }
    }

    /**
     * The translations argument is ignored, and the default top bar config is returned.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()
}
