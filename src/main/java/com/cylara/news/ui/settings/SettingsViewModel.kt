/*
 * Keeps the selection state of a five-entry weather settings menu and passes settings actions on
 * to preference storage and analytics. The menu list lives in a MutableStateFlow and is mirrored
 * into SavedStateHandle under "selectedSettingsMenu", so the current selection outlasts the
 * ViewModel. goTo and processNavigationArguments each build a new list of copies and write it to
 * both places. The other methods store the module order, mark onboarding done, raise a
 * pending-changes flag, or emit a destroy event.
 */
package com.cylara.news.ui.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.BuildInfo
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import com.cylara.news.ui.forecast.WeatherModule
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val info: BuildInfo,
    val preferenceStorage: PreferenceStorage,
    val analyticsManager: AnalyticsManager
): ViewModel() {

    /**
     * Restores the list saved by goTo or processNavigationArguments, or else starts from these
     * entries, all unselected; their order here is the menu order.
     */
    val settingsMenuItems = MutableStateFlow(
        savedStateHandle.get<List<SettingsMenuListItem>>("selectedSettingsMenu") ?: listOf(
            SettingsMenuListItem(
                title = R.string.reorder_feed,
                drawableId = R.drawable.reorder_feed_icon,
                detail = WeatherSettingsDetail.Reorder,
                trackingName = WeatherActionName.REORDER_FEED,
                selected = false
            ),

            SettingsMenuListItem(
                title = R.string.units,
                drawableId = R.drawable.units_icon,
                detail = WeatherSettingsDetail.Units,
                trackingName = WeatherActionName.TEMPERATURE_UNIT,
                selected = false
            ),

            SettingsMenuListItem(
                title = R.string.locations,
                drawableId = R.drawable.location_setting_icon,
                detail = WeatherSettingsDetail.Locations,
                trackingName = WeatherActionName.LOCATIONS,
                selected = false
            ),

            SettingsMenuListItem(
                title = R.string.manage_weather_alerts,
                drawableId = R.drawable.manage_setting_icon,
                detail = WeatherSettingsDetail.Alerts,
                trackingName = WeatherActionName.MANAGE_WEATHER_ALERTS,
                selected = false
            ),

            SettingsMenuListItem(
                title = R.string.weather_screen_feature,
                drawableId = R.drawable.weather_setting_icon,
                detail = WeatherSettingsDetail.WeatherOnboarding,
                trackingName = WeatherActionName.EMPTY,
                selected = false
            )
        )
    )

    val menuItemsState: StateFlow<List<SettingsMenuListItem>> = settingsMenuItems.asStateFlow()

    /**
     * No replay is configured, so a destroy event emitted while nothing is collecting is not kept
     * for later collectors.
     */
    private val destroyEvents = MutableSharedFlow<Boolean>()
    val destroyEventFlow = destroyEvents

    /**
     * Only ever set to true in this class; nothing here resets it.
     */
    var hasPendingChanges = false

    /**
     * Changes the currently selected menu/item from the previous selection (if any)
     * and sets the provided menu/item as the selection.
     */
    fun goTo(item: SettingsMenuListItem?) {

        // The onboarding entry uses EMPTY, so choosing it records no click event, while any other
        // tracking name is sent under the SETTINGS module.
        item?.trackingName?.let {
            if (it != WeatherActionName.EMPTY) {
                analyticsManager.trackWeatherClick(
                    module = ActionModule.SETTINGS,
                    name = it
                )
            }
        }
        viewModelScope.launch {
            // deselect any previously selected item
            val previouslySelectedItem = settingsMenuItems.value.firstOrNull { it.selected }
            // If no entry is selected, this is null and the index below is -1, but that index is
            // only used when this value is non-null.
            val deselectedItem = previouslySelectedItem?.copy(selected = false)

            val previousSelectedItemIndex = settingsMenuItems.value.indexOf(previouslySelectedItem)

            // Finds the entry by equality, so the passed item must match a stored element,
            // including its selected flag.
            val selectedItemIndex = item?.let {
                settingsMenuItems.value.indexOf(it)
            }

            val newSettingsMenuItems = settingsMenuItems.value.toMutableList()

            // The old selection is cleared before the new one is set, so calling goTo with the
            // entry that is already selected leaves it selected rather than cleared.
            if (deselectedItem != null) {
                newSettingsMenuItems[previousSelectedItemIndex] = deselectedItem
            }

            if (item != null && selectedItemIndex != null) {
                newSettingsMenuItems[selectedItemIndex] = item.copy(selected = true)
            }

            // The new list is published to collectors first and then saved, and both hold the same
            // list.
            settingsMenuItems.value = newSettingsMenuItems
            savedStateHandle["selectedSettingsMenu"] = newSettingsMenuItems
        }
    }

    fun onboardingCompleted() {
        viewModelScope.launch {
            preferenceStorage.onboardingCompleted()
        }
    }

    fun processNavigationArguments(detail: WeatherSettingsDetail?) {
        viewModelScope.launch {
            val newSettingsMenuItems = settingsMenuItems.value.map {
                // Every entry whose detail equals the argument becomes selected and all others are
                // cleared; null clears all the default entries, since each has a non-null detail.
                it.copy(selected = it.detail == detail)
            }
            settingsMenuItems.value = newSettingsMenuItems

            savedStateHandle["selectedSettingsMenu"] = newSettingsMenuItems
        }
    }

    fun updateLayout(modules: List<WeatherModule>) {
        viewModelScope.launch {
            // Only reorderable modules are kept, in the order given, so passing [A, B*, C*] with B
            // and C reorderable stores [B, C] by module name.
            val savedModulesAndOrder = modules.filter { it.isReorderable }.map { it.moduleName }
            preferenceStorage.saveReorderedModules(savedModulesAndOrder)
            // Runs after the new order has been stored.
            preferenceStorage.saveChanges()
        }
    }

    /** A reorder that moved a module leaves changes for the weather home to pick up. */
    fun onReorderFinished(moved: Boolean) {
        // The OR keeps an earlier true, so a later reorder that moved nothing does not clear it.
        hasPendingChanges = hasPendingChanges || moved
    }

    /** Saved or removed locations leave changes for the weather home to pick up. */
    fun onLocationsChanged() {
        hasPendingChanges = true
    }

    fun emitOnDestroy() {
        viewModelScope.launch {
            // Launched on viewModelScope, so the emit does not block the caller.
            destroyEvents.emit(true)
        }
    }

    companion object {}

}
