package com.cylara.news.settings

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.cylara.news.ui.compose.theme.NBCULTheme

/**
 * The weather alert settings screen wrapped in the theme.
 */
@Composable
fun WeatherAlertComposeContent(fragment: WeatherAlertSettingsFragment) {
    NBCULTheme {
        // Navigation goes through the parent fragment's controller, so this throws when there is
        // no parent fragment.
        WeatherAlertSettingsScreen(fragment.requireParentFragment().findNavController())
    }
}
