/*
 * Builds the locations screen. LocationPage reads search results and the saved and recent location
 * LiveData, flattens saved and recent entries into one list with section headers, and passes
 * everything to LocationListing as plain values and callbacks. LocationListing shows either search
 * results or the saved list, depending on showSearch, which follows the search field's focus; the
 * back action leaves search before leaving the page. The save-limit and removal dialogs are driven
 * by rememberSaveable flags, so an open dialog survives a configuration change.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.cylara.news.model.room.Location
import com.cylara.news.ui.showConfirmDialog
import com.cylara.news.ui.NavigationIconType
import com.cylara.news.ui.showTitleBar
import com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.AnalyticsEffect
import com.cylara.news.viewmodel.LocationViewModel
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun LocationPage(
    locationViewModel: LocationViewModel,
    weatherAlertsViewModel: WeatherAlertsViewModel = hiltViewModel(),
    isTablet: Boolean,
    gpsPermissionState: GpsPermissionState,
    onBackClicked: () -> Unit,
    onSkipToForecast: () -> Unit,
    onSaveLocation: (Location) -> Unit
) {
    val isEditMode = rememberSaveable { mutableStateOf(false) }
    val searchResults = locationViewModel.searchResults.observeAsState()
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val locationDao = locationViewModel.locationDao
    val savedLiveData = locationDao.getUserLocations()
    // The LiveData's current value is the initial state, so the first frame may already show
    // cached rows or may see null.
    val savedLocations = savedLiveData.observeAsState(savedLiveData.value)
    val recentLiveData = locationDao.getRecentLocationData()
    val recentLocations = recentLiveData.observeAsState(recentLiveData.value)
    val showRemoveLocationDialog = rememberSaveable { mutableStateOf(false) }
    val showMaxSaveLocationsDialog = rememberSaveable { mutableStateOf(false) }
    val locationToRemove = rememberSaveable { mutableStateOf<Location?>(null) }

    // Each header has a title string resource and no location, and is inserted before the first
    // row of its section below.
    val savedHeader = SavedRecentLocation(true, true, R.string.save_locations, null)
    val recentsHeader = SavedRecentLocation(true, false, R.string.recents, null)

    // Saved locations come first; recents are left out while editing
    val items = remember { mutableStateListOf<SavedRecentLocation>() }
    // The list is remembered across recompositions, so it is cleared and rebuilt each time;
    // without this, rows would pile up. For example, with 2 saved and 3 recent outside edit mode
    // it holds 7 entries: saved header, 2 rows, recents header, 3 rows. In edit mode it holds 3. A
    // null or empty section adds no header.
    items.clear()
    savedLocations.value?.mapIndexed { index, location ->
        if (index == 0) {
            items.add(savedHeader)
        }
        items.add(SavedRecentLocation(true, location))
    }
    if (!isEditMode.value) {
        recentLocations.value?.mapIndexed { index, location ->
            if (index == 0) {
                items.add(recentsHeader)
            }
            items.add(SavedRecentLocation(false, location))
        }
    }

    // onPauseOrDispose runs when the lifecycle pauses or the page leaves composition, so alert
    // subscriptions are updated after the user edits locations.
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose { weatherAlertsViewModel.updateAlertSubscription() }
    }

    AnalyticsEffect("Location Page")

    LocationListing(
        recentLocations = recentLocations.value,
        searchResults = searchResults.value,
        showSearch = showSearch,
        isEditMode = isEditMode,
        isTablet = isTablet,
        gpsPermissionState = gpsPermissionState,
        onBack = onBackClicked,
        onQueryChange = { locationViewModel.searchLocations(it) },
        onClear = { locationViewModel.clearRecentLocations() },
        onRequestPermission = { locationViewModel.requestCurrentLocation() },
        onLocationSelected = { location ->
            locationViewModel.selectLocation(location)
            onSkipToForecast()
        },
        onSaveLocation = { location, isSaved ->
            if (!isSaved && (savedLocations.value?.size ?: 0) >= MAX_SAVED_LOCATIONS) {
                // The limit only applies when adding (isSaved false). An already-saved location
                // always passes through to onSaveLocation. A null saved list counts as 0, so it
                // never triggers the dialog.
                showMaxSaveLocationsDialog.value = true
            } else {
                onSaveLocation(location)
            }
        },
        onRemove = { location ->
            locationToRemove.value = location
            showRemoveLocationDialog.value = true
        },
        onSetDefault = { locationViewModel.setDefaultLocation(it) },
        onSearchFocusChange = { focused ->
            showSearch.value = focused
            if (!focused) {
                // Losing focus ends search mode and clears the results, so reopening search does
                // not show stale matches.
                locationViewModel.clearSearch()
            }
        },
        recentItems = items
    )

    if (showMaxSaveLocationsDialog.value) {
        showConfirmDialog(
            stringResource(R.string.max_save_locations_title),
            stringResource(R.string.max_save_locations_desc),
            stringResource(R.string.max_save_locations_ok),
            onDismiss = { showMaxSaveLocationsDialog.value = false },
            onConfirm = { showMaxSaveLocationsDialog.value = false }
        )
    }

    if (showRemoveLocationDialog.value) {
        showConfirmDialog(
            stringResource(R.string.remove_location),
            stringResource(R.string.remove_location_message, locationToRemove.value!!.name),
            stringResource(R.string.confirm),
            stringResource(R.string.dismiss),
            { showRemoveLocationDialog.value = false },
            {
                showRemoveLocationDialog.value = false
                // The dialog is hidden first, then the removal is requested on the view model.
                locationToRemove.value?.let { locationViewModel.removeLocation(it) }
            }
        )
    }
}

@Composable
fun LocationListing(
    recentLocations: List<Location>?,
    searchResults: List<Location>?,
    showSearch: MutableState<Boolean>,
    isEditMode: MutableState<Boolean>,
    isTablet: Boolean,
    gpsPermissionState: GpsPermissionState,
    onBack: () -> Unit,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onRequestPermission: () -> Unit,
    onLocationSelected: (Location) -> Unit,
    onSaveLocation: (location: Location, isSaved: Boolean) -> Unit,
    onRemove: (location: Location) -> Unit,
    onSetDefault: (location: Location) -> Unit,
    onSearchFocusChange: (Boolean) -> Unit,
    recentItems: SnapshotStateList<SavedRecentLocation>
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    Column(modifier = Modifier.statusBarsPadding()) {
        // && binds tighter than ||, so the back icon appears whenever isTablet is true, or when
        // MarketUtils reports a tablet and search is open; otherwise no icon is shown.
        val titleBarType = if (isTablet || MarketUtils.isTablet() && showSearch.value) {
            NavigationIconType.BACK
        } else {
            NavigationIconType.NONE
        }

        showTitleBar(
            type = titleBarType,
            onBackClicked = {
                // Leave search mode before leaving the page
                if (showSearch.value) {
                    // Clearing focus as well as the flag keeps the focused search field from
                    // reopening search through onSearchFocusChange.
                    showSearch.value = false
                    focusManager.clearFocus()
                } else {
                    onBack()
                }
            },
            title = stringResource(R.string.locations),
        )
        SearchField(
            Modifier.focusRequester(focusRequester),
            {
                // A null focus state is treated as unfocused.
                onSearchFocusChange(it?.isFocused == true)
            },
            showSearch.value,
            onQueryChange,
            isEditMode
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = colorResource(id = R.color.greyscale002)
        )

        if (showSearch.value) {
            // When the screen resumes while still searching, focus is requested again. showSearch
            // is re-checked because it may have changed since this effect was composed.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                if (showSearch.value) {
                    focusRequester.requestFocus()
                }
            }

            // Keyed on Unit, so focus is requested once each time the search branch enters
            // composition.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            LocationSearchResults(searchResults) {
                // Search results are always new locations, so isSaved is false and the save limit
                // applies to them.
                onSaveLocation(it, false)
            }
        } else {
            // The saved list gets both the raw recents and the flattened header-and-row list built
            // in LocationPage.
            SavedLocationsList(
                recentLocations,
                isEditMode,
                gpsPermissionState,
                onSetDefault,
                onLocationSelected,
                onRemove,
                onSaveLocation,
                onClear,
                onRequestPermission,
                recentItems
            )
        }
    }
}

@Composable
fun LocationSearchResults(
    list: List<Location>?,
    onLocationClick: (Location) -> Unit
) {
    // Null means no search has returned yet, so nothing is drawn. An empty list means the search
    // found nothing, which shows the error view.
    if (list != null) {
        if (list.isEmpty()) {
            ShowSearchError()
        } else {
            ShowSearchResult(onLocationClick, list)
        }
    }
}
