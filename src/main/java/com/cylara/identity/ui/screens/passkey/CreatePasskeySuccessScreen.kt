/*
 * Shows the success page after a passkey is created, using the shared passkey layout with the
 * loader hidden. The primary button records a click location on the view model and then continues
 * the post-authentication navigation from this screen's page name. A page view is tracked when the
 * screen enters composition.
 */
package com.cylara.identity.ui.screens.passkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.viewmodels.base.PasskeyViewModel

class CreatePasskeySuccessScreen : IdentityScreen(PageName.CREATE_PASSKEY_SUCCESS) {

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<PasskeyViewModel>()
        val navigationHandler = rememberNavigationHandler()
        val strings = LocalStrings.current.createPasskeySuccess

        // Keyed on the view model, navigation handler and screen, so the same lambda is reused
        // across recompositions until one of them changes; the click is tracked before navigation
        // starts.
        val onPrimaryButtonClick = remember(viewModel, navigationHandler, this) {
            {
                viewModel.trackClickLocation(ClickLocation.CREATE_PASSKEY_CONTINUE_LINK)
                navigationHandler.navigateAfterAuth(pageName)
            }
        }

        val onSecondaryButtonClick = remember {
            {}
        }

        BasePasskeyScreenContent(
            screenStrings = strings,
            showLoader = false,
            firstBtnsAction = onPrimaryButtonClick,
            secondBtnsAction = onSecondaryButtonClick,
            modifier = Modifier.screenTestTag(viewModel)
        )

        // A Unit key runs this once each time the screen enters composition, not on every
        // recomposition, so one page view is recorded per visit.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }
    }
}
