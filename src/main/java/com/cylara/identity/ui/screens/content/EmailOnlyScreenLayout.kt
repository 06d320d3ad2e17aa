/*
 * Composes the password-less sign-up page around CreateProfileEmailOnlyViewModel: the e-mail lives
 * in the view model's e-mail flow and is written back through setEmail, the page's other fields
 * come from DataInput, and the opt-ins come from its uiState and optInsViewModel. Loading is
 * derived from stage alone, and while it is Loading the inputs are locked and the button spins.
 * Both the button and DataInput submit through onUpdateRegistrationWithEmail, and the caller
 * decides whether the button is enabled.
 */
package com.cylara.identity.ui.screens.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.AlreadyHaveAProfile
import com.cylara.identity.ui.components.ConfigOptIns
import com.cylara.identity.ui.components.DataInput
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.TextDataInputField
import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.LocalTextOverrides
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlyViewModel

/**
 * The password-less sign-up form: e-mail, the e-mail-only page's fields and opt-ins, the submit
 * button, and the way back to sign-in; [errorMessage] shows a failed registration.
 */
@Composable
internal fun EmailOnlyScreenLayout(
    submitEnabled: Boolean,
    stage: State<Unit, *>,
    errorMessage: String?,
    idmViewModel: CreateProfileEmailOnlyViewModel,
    navigationHandler: NavigationHandler,
    onUpdateRegistrationWithEmail: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current
    val overrides = LocalTextOverrides.current
    // The field keeps no copy of its own and shows only this flow's value, so typed text appears
    // only once setEmail has updated the flow.
    val email by idmViewModel.getEmailFlow().collectAsStateWithLifecycle()
    val optIns by idmViewModel.uiState.collectAsStateWithLifecycle()
    val optInChanges by idmViewModel.optInsViewModel.optInChangesState.collectAsStateWithLifecycle()
    // Only State.Loading counts; any other stage, a failed one included, leaves the form editable.
    val loading = stage is State.Loading

    Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp)) {
        // Title and subtitle take the override texts when present; the submit label further down
        // has no override.
        Text(
            text = overrides?.createProfileEmailOnlyTitle ?: strings.createProfileEmailOnly.title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = overrides?.createProfileEmailOnlySubtitle ?: strings.createProfileEmailOnly.subtitle,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
        )
        // Shown only for a non-null message, between the subtitle and the e-mail field.
        errorMessage?.let { IdentityErrorView(it, Modifier.fillMaxWidth().padding(vertical = 8.dp)) }
        TextDataInputField(
            title = strings.dataInput.email,
            text = email,
            onValueChange = idmViewModel::setEmail,
            enabled = !loading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("CreateProfileEmailOnly/Email"),
        )
        // The submit inside DataInput calls the same handler as the button. Its onError is empty,
        // so only errorMessage reaches the error view.
        DataInput(idmViewModel, loading, onError = {}, onSubmit = onUpdateRegistrationWithEmail)
        // A link tap is recorded by the view model first, then its URL opens.
        ConfigOptIns(
            optIns = optIns.optIns,
            links = optIns.links,
            checked = optInChanges,
            onToggle = idmViewModel::setOptIn,
            onLink = { link ->
                idmViewModel.openLink(link)
                navigationHandler.openUrl(link.link)
            },
            loading = loading,
            modifier = Modifier.padding(top = 12.dp),
        )
        IdentityPrimaryButton(
            text = strings.createProfileEmailOnly.submitButton,
            onClick = onUpdateRegistrationWithEmail,
            enabled = submitEnabled,
            loading = loading,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("CreateProfileEmailOnly/SubmitButton"),
        )
        // The way back to sign-in calls navigateToLogin directly, with no registration step first.
        AlreadyHaveAProfile(Modifier.fillMaxWidth().padding(top = 16.dp)) { navigationHandler.navigateToLogin() }
    }
}
