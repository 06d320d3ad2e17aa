package com.cylara.identity.ui.screens.passkey

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.base.PasskeyViewModel

@Composable
fun ShowPasskeyErrorScreen(
    viewModel: PasskeyViewModel,
    returnToCreatePasskeyScreen: () -> Unit,
    moveToNextScreen: () -> Unit
) {
    // Proceed strings pair with a primary button that moves on and a secondary button that returns
    // to passkey creation.
    val strings = LocalStrings.current.passkeyErrors.proceed
    BasePasskeyScreenContent(
        screenStrings = strings,
        showLoader = false,
        firstBtnsAction = {
            clickAction(viewModel, label = "Error Primary Btn") {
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

/**
 * Unlike ShowPasskeyErrorScreen, this variant uses the retry strings and swaps the button roles:
 * the primary button goes back to passkey creation and the secondary one moves on.
 */
@Composable
fun ShowPasskeyErrorScreenAlt(
    viewModel: PasskeyViewModel,
    returnToCreatePasskeyScreen: () -> Unit,
    moveToNextScreen: () -> Unit
) {
    val strings = LocalStrings.current.passkeyErrors.retry
    BasePasskeyScreenContent(
        screenStrings = strings,
        showLoader = false,
        firstBtnsAction = {
            clickAction(viewModel, label = "Error Primary Btn") {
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
