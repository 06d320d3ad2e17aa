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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.components.IdentityLoadingDialog
import com.cylara.identity.ui.components.IdentityLoadingDialogState
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.TopAppBarTitle
import com.cylara.identity.ui.helpers.ErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.viewmodels.ManageProfileViewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import com.cylara.identity.ext.getFieldLabel
import com.cylara.identity.model.FirstPartyDataInputField

class ManageProfileScreen(
) : IdentityScreen(PageName.MANAGE_PROFILE) {

    override fun topAppBarConfig(
        translations: Strings,
    ): TopAppBarConfig = TopAppBarConfig(
        pageName,
        TopAppBarTitle.Text(translations.manageProfile.title),
        true,
        true,
    )

    @Composable
    override fun Content() {
        val translations = LocalStrings.current
        val navigator = cafe.adriel.voyager.navigator.LocalNavigator.currentOrThrow
        val navigationHandler = rememberNavigationHandler()
        val model = rememberViewModel<ManageProfileViewModel>()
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
                .verticalScroll(scrollState)
                .screenTestTag(model),
        ) {
            ManageProfileList(
                uiState = uiState,
                onEditClick = {
                    navigator.push(UpdateProfileScreen())
                },
            )
            ManageProfileActions(
                uiState = uiState,
                errorMessage = errorMessage,
                onDeleteClick = {
                    errorMessage = null
                    showDeleteDialog = true
                },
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
                                        translations.manageProfile.deletingProfileMessage,
                                    )
                                }
                                is State.Success -> {
                                    // Navigation back happens only when the user dismisses the
                                    // success dialog, not as soon as deletion succeeds.
                                    dialogState = IdentityLoadingDialogState.Success(
                                        translations.manageProfile.profileDeletedMessage,
                                        onDismiss = {
                                            dialogState = IdentityLoadingDialogState.Idle
                                            navigationHandler.handleBackPress()
                                        }
                                    )
                                }
                                is State.Error -> {
                                    // The returned message is shown by ManageProfileActions and
                                    // stays there until the next delete click clears it.
                                    errorMessage = errorHandler.showError(
                                        error = state.error as IdmError,
                                        errorSystem = state.errorSystem,
                                    )

                                    dialogState = IdentityLoadingDialogState.Error(
                                        translations.manageProfile.deletingProfileMessage,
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

/**
 * Preview entry point with a literal image URL.
 */
private val previewLambda: @Composable () -> Unit = {
    ManageProfileScreen().Content()
}

/**
 * Sample fields with fixed names; labels come from the current strings provider, so they follow
 * its locale.
 */
private val contentLambda: @Composable () -> Unit = {
    val strings = LocalStrings.current
    Column(Modifier) {
        ManageProfileField(
            header = strings.getFieldLabel(FirstPartyDataInputField.FIRST_NAME, false),
            value = "John",
        )
        ManageProfileField(
            header = strings.getFieldLabel(FirstPartyDataInputField.LAST_NAME, false),
            value = "Doe",
        )
    }
}
