package com.cylara.news.news.notifications

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import com.cylara.news.onboarding.OnBoardingState
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.ui.compose.AlertListView
import com.cylara.news.ui.compose.theme.NBCULTheme

/**
 * The news alerts screen's content: the alert tags with their switches and section headers, in the
 * app's theme, following the view model's alert selection. Back is handled by the fragment's
 * toolbar and back callback.
 */
@Composable
fun AlertTagListContent(viewModel: OnBoardingStateViewModel, onBackPressed: () -> Unit) {
    NBCULTheme {
        // Starts from an empty OnBoardingState until the LiveData has a value.
        val state = viewModel.onBoardingState.observeAsState(OnBoardingState())
        // The list's text and icons take the theme's onBackground color so they match the screen
        // background.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground) {
            AlertListView(state, viewModel, false)
        }
    }
}
