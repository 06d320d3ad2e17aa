/*
 * Shows a full-screen success page after profile creation, offering to continue by one-time code
 * to the given email or to go back to login. The primary button asks the view model for a code.
 * The screen then follows the view model's otpState flow: on success it opens the one-time-code
 * screen with the returned auth context, and on error it goes to login. A page view is tracked
 * when the content enters composition.
 */
package com.cylara.identity.ui.screens.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.responses.OneTimeCodeAuthContext
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.NavCloseButton
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.LocalTextOverrides
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.viewmodels.emailonly.CreateProfileEmailOnlySuccessViewModel

/**
 * Screen for showing create profile success state with email-only continuation
 */
class CreateProfileEmailOnlySuccessScreen(
        private val email: String,
) : IdentityScreen(pageName = PageName.CREATE_PROFILE_EMAIL_ONLY_SUCCESS) {

    /**
     * Marks the page as full screen, and topAppBarConfig below returns null, so no top app bar
     * config is supplied.
     */
    override val isFullScreen: Boolean = true

    @Composable
    override fun Content() {
        // View model is created with the page name as its parameter
        val viewModel = rememberViewModel<CreateProfileEmailOnlySuccessViewModel>()
        val navHandler = rememberNavigationHandler()
        val translations = LocalStrings.current.createProfileEmailOnlySuccess
        val textOverrides = LocalTextOverrides.current
        // Collected with lifecycle awareness, so updates pause while the lifecycle is below
        // started; this value drives the navigation effect further down.
        val state by viewModel.otpState.collectAsStateWithLifecycle()

        val onContinueWithEmail = { viewModel.requestOneTimeCode(email) }

        val onDone =
                {
                    navHandler.navigateToLogin()
                }

        // Show success screen with translations (use override if provided, otherwise fallback to translations)
        BaseSuccessScreen(
                title = textOverrides?.createProfileEmailOnlySuccessTitle ?: translations.title,
                subtitle = textOverrides?.createProfileEmailOnlySuccessSubtitle ?: translations.subtitle,
                primaryButtonText = translations.primaryButton,
                onPrimaryButtonClick = onContinueWithEmail,
                secondaryButtonText = translations.secondaryButton,
                onSecondaryButtonClick = onDone,
            modifier = Modifier.screenTestTag(viewModel)
        )

        // Keyed on Unit so tracking runs once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }

        // Restarts whenever state changes, so each new Success or Error navigates once; any other
        // state does nothing.
        LaunchedEffect(state) {
            when (state) {
                is State.Success -> {
                    // Precondition: a Success here must carry a OneTimeCodeAuthContext, or the
                    // cast throws ClassCastException.
                    val context = (state as State.Success<*>).data as OneTimeCodeAuthContext
                    navHandler.showOneTimeCode(email, context, true)
                }

                is State.Error -> {
                    navHandler.navigateToLogin()
                }

                else -> {}
            }
        }
    }

    override fun topAppBarConfig(translations: Strings): TopAppBarConfig? = null

}
