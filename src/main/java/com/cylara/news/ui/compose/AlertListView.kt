package com.cylara.news.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.cylara.news.network.ApiResult
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.onboarding.OnBoardingState
import com.cylara.news.onboarding.OnBoardingStateViewModel

/**
 * Renders nothing until alert selection has loaded successfully; loading and error states leave
 * the list empty. The loaded rows are the alert tags and their section headers, one
 * [TagListItem] each; [showTitle] is handed on as the item's showSwitch.
 */
@Composable
fun AlertListView(state: State<OnBoardingState>, viewModel: OnBoardingStateViewModel, showTitle: Boolean = false) {
    val alertState = state.value.alertSelectionState
    if (alertState is ApiResult.Success<*>) {
        // A null list shows no rows.
        @Suppress("UNCHECKED_CAST")
        val rows = alertState.data as? List<DataIndex> ?: emptyList()
        val item = TagListItem(rows, showTitle, viewModel)
        LazyColumn {
            // Keyed by row, so a row's switch state stays with its tag when the list fills in.
            items(rows.size, key = { rows[it].let { row -> if (row.type == 1) "header ${row.tag.description}" else "tag ${row.tag.id}" } }) { index ->
                item(this, index)
            }
        }
    }
}
