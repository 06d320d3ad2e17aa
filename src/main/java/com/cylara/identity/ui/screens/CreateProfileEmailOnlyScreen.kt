/*
 * Shows the email-only profile creation form and drives it from the view model's flows. Content
 * collects the registration state and the submit-enabled flag, turns an error state into a
 * message, and hands all of it to the shared email-only layout. Submitting clears focus, hides the
 * keyboard, then asks the view model to register. A success state replaces this screen with the
 * success screen, and no top app bar is shown.
 */
package com.cylara.identity.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.components.IdentityGradientSurface
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlyViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.state.State
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.content.EmailOnlyScreenLayout
import com.cylara.identity.ui.screens.success.CreateProfileEmailOnlySuccessScreen
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlyError

/**
 * Email-only Create Profile screen.
 *
 * Resolves [CreateProfileEmailOnlyViewModel] from the current Koin scope, passing
 * the screen's page name as its parameter.
 *
 * @property emailOnly Always `true` for this screen.
 */
class CreateProfileEmailOnlyScreen : IdentityScreen(PageName.CREATE_PROFILE_EMAIL_ONLY) {

    override val emailOnly = true

    @Composable
    override fun Content() {
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        val idmViewModel = rememberViewModel<CreateProfileEmailOnlyViewModel>()
        val navigationHandler = rememberNavigationHandler()
        // This handler is built with the IDM error system and the email-only registration error
        // type, and it supplies the text for the server errors mapped below.
        val errorHandler = rememberErrorHandler(
            idmViewModel,
            ErrorSystem.IDM,
            ErrorType.REGISTRATION_EMAIL_ONLY,
        )
        val navigator = LocalNavigator.currentOrThrow

        // Both flows are collected only while the lifecycle is at least STARTED, so updates pause
        // while the screen is in the background.
        val registrationState by idmViewModel.authState.collectAsStateWithLifecycle()
        val submitEnabled by idmViewModel.isSubmitButtonEnabled.collectAsStateWithLifecycle()
        // Any state other than State.Error gives null, so the layout shows no message while idle,
        // loading or after success.
        val errorMessage = (registrationState as? State.Error)?.error?.let { error ->
            when (error) {
                is CreateProfileEmailOnlyError.ServerError -> errorHandler.handleServerError(error.idmServerError.errorType)
                // RegistrationFailed carries no server detail, so it falls back to the generic
                // localized unknown-error text.
                CreateProfileEmailOnlyError.RegistrationFailed -> LocalStrings.current.errors.unknownError
            }
        }

        IdentityGradientSurface {
            EmailOnlyScreenLayout(
                submitEnabled = submitEnabled,
                stage = registrationState,
                errorMessage = errorMessage,
                idmViewModel = idmViewModel,
                navigationHandler = navigationHandler,
                onUpdateRegistrationWithEmail = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    idmViewModel.register()
                },
                modifier = Modifier.screenTestTag(idmViewModel),
            )

            // Keyed on Unit, the page view is tracked once when this enters composition, not on
            // each recomposition.
            LaunchedEffect(Unit) { idmViewModel.trackPageView() }
            // A created profile goes on to the success screen, which offers the one-time code.
            LaunchedEffect(registrationState) {
                // The effect restarts on every state change, but only a success navigates.
                if (registrationState is State.Success<*>) {
                    // Replacing instead of pushing keeps the form off the back stack, and the
                    // email is read from the flow as it stands at that moment.
                    navigator.replace(CreateProfileEmailOnlySuccessScreen(idmViewModel.getEmailFlow().value))
                }
            }
        }
    }

    /**
     * Returning null means this screen shows no top app bar.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig? = null
}
