/*
 * Renders the profile update form by handing an UpdateProfileViewModel, an error-tracking callback
 * and a submit action to the shared UpdateProfileScreenContent. The view model's state flow is
 * collected here and drives the screen's side effects: a loading state hides the software
 * keyboard, and a success state triggers back navigation. A page view is tracked once when the
 * screen first enters composition.
 */
package com.cylara.identity.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.TopAppBarTitle
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.content.UpdateProfileScreenContent
import com.cylara.identity.viewmodels.UpdateProfileViewModel

class UpdateProfileScreen : IdentityScreen(PageName.UPDATE_PROFILE) {
    @Composable
    override fun Content() {
        val strings = LocalStrings.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val navigationHandler = rememberNavigationHandler()

        val viewModel = rememberViewModel<UpdateProfileViewModel>()
        // Error messages reported by the content are tracked under the IDM error system with the
        // complete-profile error type.
        val errorHandler = rememberErrorHandler(
            viewModel,
            ErrorSystem.IDM,
            ErrorType.COMPLETE_PROFILE,
        )
        // Collection pauses while the lifecycle is below started, so state changes that happen
        // while the screen is in the background are delivered only on return.
        val uiState by viewModel.state.collectAsStateWithLifecycle()

        UpdateProfileScreenContent(
            viewModel,
            null,
            strings.updateProfile.submitButtonText,
            { error -> errorHandler.trackErrorMessage(error) },
            {
                // Focus is cleared before save is called, so no field stays focused while the
                // request runs.
                focusManager.clearFocus()
                viewModel.save()
            },
            null,
            "UpdateProfileScreen/SubmitButton",
        )

        // Keyed on Unit, so the page view is tracked once per entry into composition and not again
        // on recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }
        // Hide the keyboard while loading and leave the screen once the update succeeds.
        LaunchedEffect(uiState) {
            if (uiState is State.Loading) {
                keyboardController?.hide()
            } else if (uiState is State.Success) {
                navigationHandler.handleBackPress()
            }
        }
    }

    override fun topAppBarConfig(translations: Strings) = TopAppBarConfig(
        pageName,
        TopAppBarTitle.Text(translations.updateProfile.title),
        false,
        true,
    )
}
