package com.cylara.news.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.cylara.news.network.ApiResult
import com.cylara.news.onboarding.OnBoardingState
import com.cylara.news.onboarding.OnBoardingStateViewModel

/**
 * Renders nothing until alert selection has loaded successfully; loading and error states leave
 * the list empty.
 */
@Composable
fun AlertListView(state: State<OnBoardingState>, viewModel: OnBoardingStateViewModel, showTitle: Boolean = false) {
    val alertState = state.value.alertSelectionState
    if (alertState is ApiResult.Success) {
        LazyColumn {
            // A null alert list becomes an empty list, so no rows are shown.
            items(state.value.interest.alerts ?: mutableListOf()) {
                // Alerts missing from the default map start switched off, and the updated value
                // may be null.
                AlertSwitchItem(
                    it, state.value.defaultAlertValues[it] ?: false,
                    state.value.updatedAlert[it],
                    viewModel.changeAlertMode,
                    viewModel.changeTitle,
                    viewModel.deleteTitle,
                    viewModel.changeText,
                    viewModel.changeKeyword,
                    viewModel.getEnableAlert,
                    viewModel.updateAlertState,
                    viewModel.resetTriggerPoint,
                    viewModel.isFatalAlert,
                    viewModel.isEnableTriggerPoint,
                    viewModel.addKeyPoint,
                    viewModel.deleteKeyPoint,
                    viewModel.kpoints,
                    showTitle
                )
            }
        }
    }
}
