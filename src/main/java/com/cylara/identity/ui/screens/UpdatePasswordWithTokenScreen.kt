/*
 * Shows a form where the user sets a new password, using the token and code the screen was created
 * with. On first composition the screen gives both values to the view model and asks it to
 * validate the token. The view model's state flow drives the loading flag, the error banner and
 * navigation, and its password-validation flow enables the submit button. When the state becomes
 * Success, the whole navigator stack is replaced with the success screen.
 */
package com.cylara.identity.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.GPMHelper
import com.cylara.identity.GpmPathSegmentsAction
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.ContactSupport
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.RequiredLabel
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.input.PasswordInputField
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.success.CreateNewPasswordSuccessScreen
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithTokenViewModel
import kotlinx.coroutines.flow.map

/**
 * Holds the token and code only to pass them to the view model once; the screen is reported under
 * the CREATE_NEW_PASSWORD page name.
 */
class UpdatePasswordWithTokenScreen(
    private val token: String,
    private val code: String,
) : IdentityScreen(PageName.CREATE_NEW_PASSWORD) {

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<UpdatePasswordWithTokenViewModel>()
        // Errors from this screen are resolved through this handler, tagged with the IDM system
        // and the REGISTRATION error type.
        val errorHandler = rememberErrorHandler(
            viewModel,
            ErrorSystem.IDM,
            ErrorType.REGISTRATION,
        )
        val navigationHandler = rememberNavigationHandler()
        val navigator = LocalNavigator.currentOrThrow
        val translations = LocalStrings.current
        val focusManager = LocalFocusManager.current

        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // Reads only the isValid flag from each validation result. Because the initial value is
        // false, the button stays disabled until the flow emits a valid result.
        val isSubmitEnabled by viewModel.passwordValidation
            .map { it.isValid }
            .collectAsStateWithLifecycle(initialValue = false)
        // Wrapped in derivedStateOf so it is recomputed only when uiState changes. While true, the
        // field is disabled and the button shows its loading state.
        val isLoading by remember { derivedStateOf { uiState is State.Loading } }
        // Non-null only when the state is an Error, in which case the handler turns its error into
        // the text to show. Any other state gives null, which hides the banner.
        val errorMessage by remember { derivedStateOf { (uiState as? State.Error<*>)?.let { errorHandler.showError(it.error as IdmError) } } }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .screenTestTag(viewModel),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = translations.updatePasswordWithToken.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )

            // orEmpty covers the exit animation, because the content can still be drawn after
            // errorMessage has become null.
            AnimatedVisibility(visible = errorMessage != null) {
                IdentityErrorView(
                    message = errorMessage.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                )
            }

            RequiredLabel(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.End),
                visible = true,
            )

            val strings = translations.updatePasswordWithToken

            // Each edit goes to validatePassword, which updates passwordValidation. That flow both
            // feeds this field and drives isSubmitEnabled. The toggle callback gets true for show
            // and false for hide, and each is tracked as its own click location.
            PasswordInputField(
                text = viewModel.passwordValidation,
                enabled = !isLoading,
                onTextChange = viewModel::validatePassword,
                placeholder = strings.newPasswordLabel,
                inputType = AutofillType.NewPassword,
                onPasswordVisibilityToggle = {
                    viewModel.trackClickLocation(
                        if (it) ClickLocation.SHOW_PASSWORD_BUTTON else ClickLocation.HIDE_PASSWORD_BUTTON
                    )
                },
                modifier = Modifier.padding(top = 16.dp),
            )

            // The click first forces focus to clear, which closes the keyboard. It then records
            // the click before starting the update, so the event is tracked even if the update
            // changes state straight away.
            IdentityPrimaryButton(
                text = strings.submitButton,
                enabled = isSubmitEnabled,
                loading = isLoading,
                onClick = {
                    focusManager.clearFocus(true)
                    viewModel.trackClickLocation(ClickLocation.CREATE_NEW_PASSWORD_CONTINUE_BUTTON)
                    viewModel.updatePassword()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .testTag("IdentitySubmitButton"),
            )

            // The support link is tracked and then opens the URL that GPMHelper builds from the
            // given path-segment action.
            ContactSupport(
                onContactUsClicked = {
                    viewModel.trackClickLocation(ClickLocation.CONTACT_SUPPORT_LINK)
                    navigationHandler.openUrl(GPMHelper.buildGpmUrl(GpmPathSegmentsAction(3)))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
            )

            Spacer(modifier = Modifier.height(32.dp))
        }

        // Keyed on Unit, so it runs once each time the screen enters composition. setToken must
        // come before validateToken so that validation sees this screen's token and code.
        LaunchedEffect(Unit) {
            viewModel.setToken(token, code)
            viewModel.validateToken()
        }

        // Restarts on every change of uiState. Only Success acts: replaceAll clears the back
        // stack, so the user cannot go back to this form. Every other state is handled by the UI
        // above.
        LaunchedEffect(uiState) {
            when (uiState) {
                is State.Success -> {
                    navigator.replaceAll(CreateNewPasswordSuccessScreen())
                }

                else -> {}
            }
        }
    }

    /**
     * Uses the default bar; the translations argument is not needed here.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()
}
