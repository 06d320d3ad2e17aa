/*
 * Supplies the column body of the onboarding alert screen: an alert list fed by the given tag
 * state and the fragment's view model.
 */
package com.cylara.news.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.cylara.news.data.room.model.Tag
import com.cylara.news.ui.compose.AlertListView

internal class OnboardAlertScaffoldContent(
    private val fragment: OnBoardingAlertComposeFragment
) {

    @Composable
    operator fun ColumnScope.invoke(state: State<List<Tag>?>) {
        AlertListView(
            state,
            fragment.viewModel.value,
            true,
        )
    }
}
