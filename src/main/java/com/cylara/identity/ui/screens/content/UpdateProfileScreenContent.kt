/*
 * Renders a scrollable profile-update form from UpdateProfileViewModel and its opt-in view model.
 * It collects form validity, the request state, the opt-in links and the pending opt-in toggles.
 * From these it lays out an optional title, an error banner, a required-field label, the data
 * inputs, the opt-in list, a submit button and sometimes an add-address button. A `State.Loading`
 * check is passed to the inputs, the opt-ins and the submit button as their loading flag. Any
 * `State.Error` becomes one generic message, which the banner shows and `onError` receives.
 */
package com.cylara.identity.ui.screens.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.BottomSpacer
import com.cylara.identity.ui.components.ConfigOptIns
import com.cylara.identity.ui.components.DataInput
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.IdentityTertiaryButton
import com.cylara.identity.ui.components.RequiredLabel
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.UpdateProfileViewModel

/**
 * A null `title` skips the heading, a null `onAddAddress` hides the add-address button, and a null
 * `testTag` leaves the submit button untagged.
 */
@Composable
internal fun UpdateProfileScreenContent(
    model: UpdateProfileViewModel,
    title: String?,
    submitButton: String,
    onError: (String) -> Unit,
    onSubmit: () -> Unit,
    onAddAddress: (() -> Unit)?,
    testTag: String?
) {
    val strings = LocalStrings.current
    val navigationHandler = rememberNavigationHandler()
    val formValid by model.isDataInputValid.collectAsStateWithLifecycle()
    val state by model.state.collectAsStateWithLifecycle()

    val optInsViewModel = model.optInsViewModel
    val links by optInsViewModel.uiState.collectAsStateWithLifecycle()
    val optInChanges by optInsViewModel.optInChangesState.collectAsStateWithLifecycle()

    // True when any data field is required or any opt-in is marked required. `links` is read
    // through its State delegate, so a new opt-in list re-evaluates this.
    val showRequired by remember { derivedStateOf { model.dataInputHelper.requiredFields.isNotEmpty() || links.optIns.any { it.required } } }
    // Keyed on `state`, so every `State.Error` maps to the same `unknownError` text and its own
    // details are not shown. Other states give null, which hides the banner and skips `onError`.
    val errorMessage = remember(state) {
        when (state) {
            is State.Error -> strings.errors.unknownError
            else -> null
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .screenTestTag(model)
    ) {
        title ?.let {
            Text(
                text = title,
                modifier = Modifier.fillMaxSize(),
                color = LocalContentColor.current,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )
            Spacer(Modifier.height(8.dp))
        }

        errorMessage ?.let {
            IdentityErrorView(
                errorMessage,
                Modifier
                    .fillMaxSize()
                    .padding(vertical = 8.dp)
            )
        }
        RequiredLabel(showRequired)

        DataInput(
            model,
            state is State.Loading,
            onError,
            onSubmit = onSubmit
        )

        // Opt-ins
        ConfigOptIns(
            optIns = links.optIns,
            links = links.links,
            checked = optInChanges,
            onToggle = model::setOptIn,
            onLink = { link ->
                model.openLink(link)
                navigationHandler.openUrl(link.link)
            },
            loading = state is State.Loading,
            modifier = Modifier.padding(top = 12.dp)
        )

        // `enabled` follows only `formValid`; loading is signalled through its own flag.
        IdentityPrimaryButton(
            text = submitButton,
            onClick = onSubmit,
            enabled = formValid,
            loading = state is State.Loading,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 12.dp)
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
        )

        // The add-address button appears only when nothing is required and a callback exists. The
        // bottom spacer sits inside the same block, so it is added only with that button.
        if (!showRequired) {
            onAddAddress ?.let {
                IdentityTertiaryButton(
                    text = strings.addShippingAddress.altButton,
                    onClick = { onAddAddress() },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 22.dp)
                        .testTag("AddShippingAddress/altButton"),
                    fontWeight = FontWeight.Normal
                )
                BottomSpacer(Modifier.testTag("UpdateProfile/Bottom"))
            }
        }
    }

    // Restarts only when the message changes. Error, then Loading, then Error passes through null,
    // so `onError` fires twice. Two Errors in a row give an equal string, so it fires once.
    LaunchedEffect(errorMessage) {
        errorMessage ?.let(onError)
    }
}
