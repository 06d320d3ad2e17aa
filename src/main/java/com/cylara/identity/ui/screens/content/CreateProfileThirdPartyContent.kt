/*
 * Lays out the step that completes a third-party sign-up, driven by the caller's LoginUiState:
 * Loading locks the inputs and shows spinners, and Error becomes the message above the form. The
 * page's first-party fields come from DataInput and its opt-ins from the same view model, whose
 * optInsViewModel holds which boxes are checked. Both the submit inside DataInput and the button
 * call onSubmit, and whether the button is enabled is the caller's decision.
 */
package com.cylara.identity.ui.screens.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.ui.components.ConfigOptIns
import com.cylara.identity.ui.components.DataInput
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.LocalTextOverrides
import com.cylara.identity.viewmodels.createprofile.CreateProfileThirdPartyViewModel

/**
 * Finishing a Google or Apple sign-up: the account's e-mail (as the provider gave it), the page's
 * first-party fields and opt-ins, and the submit button. A server error shows above the form
 * ([onError] reports it and gives its text).
 */
@Composable
internal fun CreateProfileThirdPartyContent(
    signInType: SignInType,
    displayName: String?,
    isSubmitButtonEnabled: Boolean,
    loginUiState: LoginUiState,
    viewModel: CreateProfileThirdPartyViewModel,
    navigationHandler: NavigationHandler,
    onError: (IdmServerErrorType) -> String,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current
    val overrides = LocalTextOverrides.current
    val optIns by viewModel.uiState.collectAsStateWithLifecycle()
    val optInChanges by viewModel.optInsViewModel.optInChangesState.collectAsStateWithLifecycle()
    // Any state other than Loading counts as not loading, Error included.
    val loading = loginUiState is LoginUiState.Loading
    // onError runs during composition, so it is called again on every recomposition while the
    // state is Error; every other state gives no message.
    val errorMessage = (loginUiState as? LoginUiState.Error)?.let { onError(it.errorType) }

    Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp)) {
        // Only APPLE picks the Apple title; every other sign-in type gets the Google one.
        Text(
            text = if (signInType == SignInType.APPLE) strings.createProfileThirdParty.appleTitle else strings.createProfileThirdParty.googleTitle,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // With no displayName, both the confirmation label and the address are left out.
        displayName?.let {
            Text(strings.createProfileThirdParty.emailConfirmationLabel, modifier = Modifier.padding(top = 12.dp))
            Text(it, fontWeight = FontWeight.Bold)
        }
        errorMessage?.let { IdentityErrorView(it, Modifier.fillMaxWidth().padding(vertical = 8.dp)) }
        // DataInput gets an empty onError, so the only error this screen shows is the one derived
        // from loginUiState.
        DataInput(viewModel, loading, onError = {}, onSubmit = onSubmit)
        // A link tap is recorded through the view model before its URL opens, and the opt-ins
        // follow the same loading flag as the fields.
        ConfigOptIns(
            optIns = optIns.optIns,
            links = optIns.links,
            checked = optInChanges,
            onToggle = viewModel::setOptIn,
            onLink = { link ->
                viewModel.openLink(link)
                navigationHandler.openUrl(link.link)
            },
            loading = loading,
            modifier = Modifier.padding(top = 12.dp),
        )
        // A text override, when present, replaces the default button label.
        IdentityPrimaryButton(
            text = overrides?.createProfileThirdPartyButton ?: strings.createProfileThirdParty.submitButton,
            onClick = onSubmit,
            enabled = isSubmitButtonEnabled,
            loading = loading,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("CreateProfileThirdParty/SubmitButton"),
        )
    }
}
