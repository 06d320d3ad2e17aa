/*
 * Shows one of two passkey-error pages, chosen by the error passed in. Both pages use the same two
 * actions: popping this screen off the navigator, or handing on to the after-sign-in navigation
 * under this page's name. Both draw the shared passkey layout without a loader and report taps
 * through clickAction with the same two labels. So analytics records which button was tapped, not
 * which action it ran, and the two pages put those actions on opposite buttons.
 */
package com.cylara.identity.ui.screens.passkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.PasskeyError
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.base.PasskeyViewModel

/**
 * Shown when creating the passkey failed: a passkey already on the device lets the user go on
 * (or back), any other failure offers to try again (back to the create screen) or go on.
 */
class CreatePasskeyErrorScreen(
    private val error: IdmError,
    private val errorSystem: ErrorSystem,
) : IdentityScreen(PageName.CREATE_PASSKEY_ERROR) {

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<PasskeyViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val navigationHandler = rememberNavigationHandler()
        // The result of pop is dropped and Unit returned, so the lambda has the type () -> Unit
        // that both composables below expect.
        val back = { navigator.pop(); Unit }
        val next = { navigationHandler.navigateAfterAuth(pageName) }
        // This is an equality test, so only this one error picks the already-registered page;
        // every other error, including other passkey errors, gets the generic page.
        if (error == PasskeyError.PasskeyAlreadyRegistered) {
            ShowPasskeyErrorScreen(viewModel, back, next)
        } else {
            ShowPasskeyErrorScreenAlt(viewModel, back, next)
        }
        // Keyed on Unit, the page view is tracked once when the screen enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) { viewModel.trackPageView() }
    }
}

@Composable
fun ShowPasskeyErrorScreen(
    viewModel: PasskeyViewModel,
    returnToCreatePasskeyScreen: () -> Unit,
    moveToNextScreen: () -> Unit
) {
    val strings = LocalStrings.current.createPasskeyErrorReasons.deviceAlreadyRegistered
    BasePasskeyScreenContent(
        screenStrings = strings,
        showLoader = false,
        firstBtnsAction = {
            clickAction(viewModel, label = "Error Primary Btn") {
                // On this page the primary button moves on and the secondary goes back; the
                // generic page below swaps them.
                moveToNextScreen.invoke()
            }
        },
        secondBtnsAction = {
            clickAction(viewModel, label = "Error Secondary Btn") {
                returnToCreatePasskeyScreen.invoke()
            }
        },
        modifier = Modifier.screenTestTag(viewModel)
    )
}

@Composable
fun ShowPasskeyErrorScreenAlt(
    viewModel: PasskeyViewModel,
    returnToCreatePasskeyScreen: () -> Unit,
    moveToNextScreen: () -> Unit
) {
    val strings = LocalStrings.current.createPasskeyErrorReasons.genericError
    BasePasskeyScreenContent(
        screenStrings = strings,
        showLoader = false,
        firstBtnsAction = {
            clickAction(viewModel, label = "Error Primary Btn") {
                // The primary button retries by popping back; in the flow shown, that returns to
                // the create-passkey screen that pushed this one.
                returnToCreatePasskeyScreen.invoke()
            }
        },
        secondBtnsAction = {
            clickAction(viewModel, label = "Error Secondary Btn") {
                moveToNextScreen.invoke()
            }
        },
        modifier = Modifier.screenTestTag(viewModel)
    )
}
