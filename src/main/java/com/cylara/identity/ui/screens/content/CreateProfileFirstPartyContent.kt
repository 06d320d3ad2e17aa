/*
 * Renders the first-party sign-up form from the view model's state flows and sends every edit back
 * to the same view model. The model owns the e-mail, the validation states, the submit flag and
 * the opt-in choices, and this composable only reads them. The one exception is the password text,
 * which is kept locally and copied into the model on each keystroke. The submit button and the
 * sign-in link do nothing themselves: they call the caller's callbacks. While isLoading is true,
 * the text fields and the opt-ins are disabled.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.ui.components.BottomSpacer
import com.cylara.identity.ui.components.ConfigOptIns
import com.cylara.identity.ui.components.DataInput
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.AlreadyHaveAProfile
import com.cylara.identity.ui.components.RequiredLabel
import com.cylara.identity.ui.components.TextDataInputField
import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.LocalTextOverrides
import com.cylara.identity.validator.EmailValidationState
import com.cylara.identity.viewmodels.createprofile.CreateProfileFirstPartyViewModel

/**
 * The e-mail sign-up form: e-mail (unless it was handed in), password, the page's first-party
 * fields and opt-ins, then the submit button, which the view model enables once the e-mail, the
 * password and the page's first-party fields are valid, and the way back to sign-in.
 */
@Composable
internal fun CreateProfileFirstPartyContent(
    errorMessage: String?,
    model: CreateProfileFirstPartyViewModel,
    navigationHandler: NavigationHandler,
    isLoading: Boolean,
    onSignUpClick: () -> Unit,
    onClickSignIn: () -> Unit,
    showEmailTextField: Boolean,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current
    // Either override may be null; then the title and the button label fall back to the bundled
    // strings.
    val overrides = LocalTextOverrides.current
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and resumes with the latest value.
    val email by model.getEmailFlow().collectAsStateWithLifecycle()
    val emailState by model.getEmailValidationState().collectAsStateWithLifecycle()
    val passwordState by model.getValidationState().collectAsStateWithLifecycle()
    val submitEnabled by model.isSubmitButtonEnabled.collectAsStateWithLifecycle()
    // The opt-in list and its links come from the form's uiState, while the checked states come
    // from the separate optInsViewModel.
    val optIns by model.uiState.collectAsStateWithLifecycle()
    val optInChanges by model.optInsViewModel.optInChangesState.collectAsStateWithLifecycle()
    // The typed password lives only in this remember slot for as long as the composable stays in
    // the composition. The model sees it only through updatePassword.
    var password by remember { mutableStateOf("") }

    // verticalScroll comes before padding, so the padding sits inside the scrolling content and
    // scrolls with it.
    Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(
            text = overrides?.createProfileFirstPartyTitle ?: strings.createProfileFirstParty.title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // The error view is drawn only when the caller passes a non-null message.
        errorMessage?.let { IdentityErrorView(it, Modifier.fillMaxWidth().padding(vertical = 8.dp)) }
        RequiredLabel(true)
        // When the caller passes false, no e-mail field is drawn and nothing here sets the e-mail.
        if (showEmailTextField) {
            // The invalid-address message appears only for the Error and NotEmail validation
            // states; every other state shows the field without an error.
            TextDataInputField(
                title = strings.dataInput.email,
                text = email,
                onValueChange = model::setEmail,
                enabled = !isLoading,
                errorMessage = strings.errors.invalidEmailAddress.takeIf { emailState is EmailValidationState.Error || emailState is EmailValidationState.NotEmail },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("CreateProfile/Email"),
            )
        }
        // The local state is updated before the model, so the field shows the new text. The error
        // is suppressed while the field is empty, so a blank password is never flagged, even
        // though the model may still count it as invalid.
        TextDataInputField(
            title = strings.dataInput.password,
            text = password,
            onValueChange = {
                password = it
                model.updatePassword(it)
            },
            enabled = !isLoading,
            errorMessage = strings.errors.passwordInvalid.takeIf { password.isNotEmpty() && !passwordState.isValid },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("CreateProfile/Password"),
        )
        // The page's first-party fields are drawn from the same model. Their onSubmit is the same
        // sign-up callback as the button, and onError is a no-op lambda.
        DataInput(model, isLoading, onError = {}, onSubmit = onSignUpClick)
        // A link tap is reported to the model first and then opened through the navigation
        // handler, using the link's URL.
        ConfigOptIns(
            optIns = optIns.optIns,
            links = optIns.links,
            checked = optInChanges,
            onToggle = model::setOptIn,
            onLink = { link ->
                model.openLink(link)
                navigationHandler.openUrl(link.link)
            },
            loading = isLoading,
            modifier = Modifier.padding(top = 12.dp),
        )
        // Enabled only when the model's submit flag is set; isLoading is passed on separately as
        // the button's loading state.
        IdentityPrimaryButton(
            text = overrides?.createProfileFirstPartyButton ?: strings.createProfileFirstParty.submitButton,
            onClick = onSignUpClick,
            enabled = submitEnabled,
            loading = isLoading,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("CreateProfile/SubmitButton"),
        )
        // The way back to sign-in calls the caller's onClickSignIn.
        AlreadyHaveAProfile(Modifier.fillMaxWidth().padding(top = 16.dp), onClickSignIn)
        BottomSpacer()
    }
}
