/*
 * Handles a settings menu click: with dismissOnEmptySelection a null item calls onBack; otherwise
 * the item is selected, and the onboarding item first completes onboarding.
 */
package com.cylara.news.ui.settings

import androidx.compose.runtime.MutableState
import com.cylara.news.weather.navigation.WeatherSettingsDetail

class MenuItemClickHandler(
    private val viewModel: SettingsViewModel,
    private val onBack: () -> Unit,
    private val onboardingDone: MutableState<Boolean?>
) : (SettingsMenuListItem?) -> Unit {
    override fun invoke(item: SettingsMenuListItem?) {
        if (viewModel.dismissOnEmptySelection && item == null) {
            onBack.invoke()
        } else {
            if (item?.detail == WeatherSettingsDetail.WeatherOnboarding) {
                // Throws if onboardingDone holds null; completion runs only while it is false.
                if (!onboardingDone.value!!) {
                    viewModel.onboardingCompleted()
                }
            }
            viewModel.selectMenuItem(item)
        }
    }
}
