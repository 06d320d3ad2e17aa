package com.cylara.identity.ui.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.IdentityLoadingDialog
import com.cylara.identity.ui.components.IdentityLoadingDialogState
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.TopAppBarTitle
import com.cylara.identity.ui.helpers.ErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.ManageProfileViewModel
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

class ManageProfileScreen(
) : IdentityScreen(PageName.MANAGE_PROFILE) {

    override fun createTopAppBarConfig(
        translations: Strings,
    ): TopAppBarConfig = TopAppBarConfig(
        screenName = pageName,
        title = TopAppBarTitle.Text(translations.manageProfile.title),
        true,
        true,
    )

    @Composable
    override fun Content() {
        val translations = LocalStrings.current
        val navigator = cafe.adriel.voyager.navigator.LocalNavigator.currentOrThrow
        val navigationHandler = rememberNavigationHandler()
        val scope = org.koin.compose.LocalKoinScope.current
        // Resolves the view model through Koin with the page name as its parameter
        val modelInitializer = remember(scope, this) {
            // The lambda is remembered per Koin scope and screen instance, so recomposition keeps
            // the same initializer.
            val create: CreationExtras.() -> ManageProfileViewModel = {
                scope.get<ManageProfileViewModel>(parameters = { parametersOf(pageName) })
            }
            create
        }
        // viewModel needs an explicit store owner here, so a missing one fails fast instead of
        // creating an unscoped model.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The model is cached in the store owner, so the Koin factory runs only when no
        // ManageProfileViewModel exists there yet.
        val model = viewModel<ManageProfileViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = viewModelFactory { initializer(modelInitializer) },
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
        val coroutineScope = rememberCoroutineScope()
        val errorHandler: ErrorHandler = com.cylara.identity.ui.helpers.rememberErrorHandler(
            model,
            errorType = com.cylara.identity.mparticle.params.ErrorType.MANAGE_PROFILE
        )
        val scrollState = rememberScrollState()

        var showDeleteDialog by remember { mutableStateOf(false) }
        var errorMessage by remember { mutableStateOf<String?>(null) }

        val uiState by model.uiState.collectAsStateWithLifecycle()
        // Idle means no loading dialog is shown; every dismiss handler returns the state here.
        var dialogState by remember { mutableStateOf<IdentityLoadingDialogState>(IdentityLoadingDialogState.Idle) }

        androidx.compose.foundation.layout.Column(
            Modifier
                .then(
                    com.cylara.identity.ui.modifier.screenTestTag(
                        Modifier
                            .verticalScroll(scrollState),
                        model
                    )
                ),
        ) {
            ManageProfileList(
                uiState = uiState,
                onDeleteProfileClick = {
                    navigator.push(AppScreen.SELECTOR.build())
                },
            )
            ManageProfileActions(
                uiState = uiState,
                errorMessage = errorMessage,
                onDeleteClick = {
                    errorMessage = null
                    showDeleteDialog = true
                },
                onBackClick = navigationHandler::navigateBack
            )
        }

        if (showDeleteDialog) {
            ManageProfileDeleteDialog(
                onConfirm = {
                    showDeleteDialog = false
                    coroutineScope.launch {
                        // The collection runs in the composition's coroutine scope, so it is
                        // cancelled if this screen leaves composition before the flow completes.
                        model.deleteProfile().collect { state ->
                            when (state) {
                                // Idle leaves dialogState as it is, so an earlier dialog stays on
                                // screen.
                                State.Idle -> Unit
                                State.Loading -> {
                                    dialogState = IdentityLoadingDialogState.Loading(
                                        title = translations.manageProfile.loading,
                                    )
                                }
                                is State.Success -> {
                                    // Navigation back happens only when the user dismisses the
                                    // success dialog, not as soon as deletion succeeds.
                                    dialogState = IdentityLoadingDialogState.Success(
                                        title = translations.manageProfile.success,
                                        onDismiss = {
                                            dialogState = IdentityLoadingDialogState.Idle
                                            navigationHandler.navigateBack()
                                        }
                                    )
                                }
                                is State.Error -> {
                                    // The returned message is shown by ManageProfileActions and
                                    // stays there until the next delete click clears it.
                                    errorMessage = errorHandler.showErrorWithDefaults(
                                        error = state.error,
                                        fallbackErrorType = state.errorSystem,
                                    )

                                    dialogState = IdentityLoadingDialogState.Error(
                                        title = translations.manageProfile.loading,
                                        onDismiss = { dialogState = IdentityLoadingDialogState.Idle }
                                    )
                                }
                            }
                        }
                    }
                },
                onDismiss = { showDeleteDialog = false },
            )
        }

        // Loading dialog
        IdentityLoadingDialog(state = dialogState)

        // Keyed on Unit, this runs once each time the screen enters composition, not on every
        // recomposition, so the page view is tracked once per entry.
        LaunchedEffect(Unit) {
            model.trackPageView()
            model.refresh()
        }
    }
}
