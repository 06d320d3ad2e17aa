/*
 * Shows a profile-completion screen driven by UpdateProfileViewModel, with a page name chosen from
 * the authentication flow that led here. The composable resolves its title and button text from
 * optional overrides or localized strings, routes errors to an error tracker, and hands submission
 * to the view model's save. It then reacts to the view model's state: loading dismisses the
 * keyboard, and success navigates onward using this screen's page name.
 */
package com.cylara.identity.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.i18n.Strings
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.LocalTextOverrides
import com.cylara.identity.ui.screens.content.UpdateProfileScreenContent
import com.cylara.identity.viewmodels.UpdateProfileViewModel

/**
 * The when has no else branch, so a new flow value will not compile until it is given a page name
 * here.
 */
internal class CompleteProfileScreen(authFlow: AuthenticationFlow) :
    IdentityScreen(
        when (authFlow) {
            AuthenticationFlow.LOGIN -> PageName.COMPLETE_PROFILE_LOGIN
            AuthenticationFlow.REGISTRATION -> PageName.COMPLETE_PROFILE_CREATE
            AuthenticationFlow.NONE -> PageName.COMPLETE_PROFILE_ADHOC
        }
    ) {

    @Composable
    override fun Content() {
        val strings = LocalStrings.current
        val overrides = LocalTextOverrides.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val navigationHandler = rememberNavigationHandler()

        val viewModel = rememberViewModel<UpdateProfileViewModel>()
        val errorHandler = rememberErrorHandler(
            viewModel,
            com.cylara.identity.mparticle.params.ErrorSystem.IDM,
            com.cylara.identity.mparticle.params.ErrorType.COMPLETE_PROFILE
        )

        val uiState by viewModel.state.collectAsStateWithLifecycle()

        UpdateProfileScreenContent(
            model = viewModel,
            title = overrides?.completeProfileScreenTitle ?: strings.completeProfile.title,
            submitButton = overrides?.completeProfileSubmitButton ?: strings.completeProfile.submitButton,
            onError = { errorHandler.trackErrorMessage(it) },
            onSubmit = viewModel::save,
            onAddAddress = null,
            testTag = "CompleteProfile/SubmitButton"
        )

        // Keyed on Unit, so the page view is tracked once when the screen enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }

        // Hide the keyboard while loading and leave the screen once the profile is saved
        LaunchedEffect(uiState) {
            // Because the effect is keyed on uiState, this check reruns on each state change.
            when (uiState) {
                is State.Loading -> {
                    keyboardController?.hide()
                }

                is State.Success<*> -> {
                    navigationHandler.navigateAfterAuth(pageName, null, null)
                }

                else -> Unit
            }
        }
    }

    override fun topAppBarConfig(translations: Strings): TopAppBarConfig =
        defaultTopAppBarConfig()
}
