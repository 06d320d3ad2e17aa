/*
 * Provides the layout that the passkey screens share and the click helper for their buttons. The
 * layout takes all its text from one PasskeyStrings, so a screen with no subtitle or alternative
 * button leaves those strings null. Each button calls back into the screen. clickAction tracks a
 * click on the view model's page, then runs the given action.
 */
package com.cylara.identity.ui.screens.passkey

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.identity.i18n.PasskeyStrings
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

/**
 * The layout the passkey screens share: title, subtitle, the primary button ([firstBtnsAction];
 * a spinner while [showLoader]) and, when the strings have one, the alternative button
 * ([secondBtnsAction]).
 */
@Composable
internal fun BasePasskeyScreenContent(
    screenStrings: PasskeyStrings,
    showLoader: Boolean,
    firstBtnsAction: () -> Unit,
    secondBtnsAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = screenStrings.title,
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // A null subtitle leaves no gap, and the primary button's own top padding then follows the
        // title.
        screenStrings.subtitle?.let {
            Text(text = it, modifier = Modifier.fillMaxWidth().padding(top = 12.dp), fontSize = 16.sp, textAlign = TextAlign.Center)
        }
        // showLoader only drives the spinner; no enabled value is passed.
        IdentityPrimaryButton(
            text = screenStrings.primaryButton,
            onClick = firstBtnsAction,
            loading = showLoader,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp).testTag("Passkey/PrimaryButton"),
        )
        // Without altButton, secondBtnsAction is never attached to any button.
        screenStrings.altButton?.let {
            IdentityTertiaryButton(
                text = it,
                onClick = secondBtnsAction,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("Passkey/SecondaryButton"),
            )
        }
    }
}

/**
 * A passkey screen's button: the click is tracked under [label] on the screen's page, then
 * [action] runs.
 */
internal fun clickAction(viewModel: SimpleEventDispatcherViewModel, label: String, action: () -> Unit) {
    // Tracking runs before action, so it happens even if action throws or leaves the screen. The
    // page name comes from the view model itself.
    viewModel.trackNavigationClick(label, viewModel.pageName)
    action()
}
