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
import kotlinx.coroutines.flow.asStateFlow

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
        val errorHandler = rememberErrorHandler(
            viewModel = idmViewModel,
            errorSystem = ErrorSystem.IDM,
            errorType = ErrorType.REGISTRATION_EMAIL_ONLY,
        )

        // registrationState is exposed as a mutable flow; asStateFlow gives the layout a read-only
        // view, and collection pauses while the lifecycle is below started.
        val registrationState by idmViewModel.registrationState.asStateFlow().collectAsStateWithLifecycle()
        val submitEnabled by idmViewModel.submitEnabledFlow.collectAsStateWithLifecycle()

        IdentityGradientSurface {
            EmailOnlyScreenLayout(
                submitEnabled = submitEnabled,
                stage = registrationState,
                idmViewModel = idmViewModel,
                translationsViewModel = idmViewModel,
                navigationHandler = navigationHandler,
                onOpenError = { errorHandler.openError(it) },
                onUpdateRegistrationWithEmail = {
                    focusManager.clearFocus()
                    idmViewModel.onUpdateRegistrationWithEmail()
                },
                onBack = { keyboardController?.hide(); navigationHandler.backFromEmailOnly(idmViewModel.localState) },
                modifier = Modifier.screenTestTag(idmViewModel),
                pageName = pageName,
                eventReporter = idmViewModel,
            )

            // Keyed on Unit, so the rehydrate check runs once when this content enters composition
            // and is not repeated on recomposition.
            LaunchedEffect(Unit) { idmViewModel.checkEmailOnlyRehydrate() }
        }
    }

    /**
     * Returning null means this screen shows no top app bar.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig? = null
}
