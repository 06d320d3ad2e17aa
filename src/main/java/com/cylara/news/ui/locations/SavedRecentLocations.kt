/*
 * Draws the saved-locations section: a reorderable column whose first row is the current location,
 * followed by entries built by saved(...), which uses RecentLocationsHeader to build its headers.
 * The list, its headers and the column all share one isEditMode state. The Edit/Done action, a
 * long press and deleting down to one remaining item all change that same flag. Reorders hand the
 * whole reorderableLocations list to onLocationReorder, while deletes report only the location id.
 */
package com.cylara.news.ui.locations

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.ConfirmDialog
import com.cylara.news.ui.compose.reorder.ReorderableLazyColumn
import com.cylara.news.ui.compose.theme.bodyRegularSemibold2
import com.cylara.news.ui.compose.theme.caption1Bold
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun RecentLocationsHeader(
    @StringRes title: Int,
    showRecentIcon: Boolean,
    recentLocations: List<LocationSelection.RecentLocation>?,
    isEditMode: MutableState<Boolean>,
    onClearRecent: () -> Unit,
    onEdit: () -> Unit,
) {
    // rememberSaveable keeps an open confirmation dialog open across configuration changes.
    var showDialog by rememberSaveable { mutableStateOf(false) }
    if (showDialog) {
        // Confirm clears recents and then closes the dialog; dismiss only closes it.
        ConfirmDialog(
            title = stringResource(R.string.recent_alert_title),
            description = stringResource(R.string.recent_alert_message),
            confirmButtonText = stringResource(R.string.confirm),
            dismissButtonText = stringResource(R.string.dismiss),
            onDismiss = { showDialog = false },
            onConfirm = { onClearRecent(); showDialog = false })
    }
    // This 32dp gap appears only for the Clear variant, outside edit mode, with at least one
    // recent location; a null or empty list adds no gap.
    if (!showRecentIcon && !isEditMode.value && !recentLocations.isNullOrEmpty()) {
        Spacer(modifier = Modifier.size(32.dp))
    }
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(
            space = 2.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take the leftover width, which pushes the action text to the
        // end of the row.
        Text(
            text = stringResource(id = title).uppercase(),
            style = MaterialTheme.typography.bodyRegularSemibold2,
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.labelColorSecondary),
        )
        // With showRecentIcon true the label is Done while editing and Edit otherwise; with it
        // false the label is always Clear, whatever the edit mode.
        val optionTitle: Int = when {
            showRecentIcon -> {
                if (isEditMode.value) R.string.done else R.string.edit
            }

            else -> {
                R.string.clear
            }
        }

        // Edit and Clear get longer accessibility descriptions, while Done falls to the else
        // branch and reuses its own label string.
        val optionDescription = stringResource(
            id = when (optionTitle) {
                R.string.edit -> R.string.edit_saved_location
                R.string.clear -> R.string.clear_recent_location
                else -> optionTitle
            }
        )

        Text(
            text = stringResource(id = optionTitle),
            modifier = Modifier
                .semantics {
                    contentDescription = optionDescription
                }
                .clickable {
                    // This branch mirrors the label choice: an Edit/Done tap flips isEditMode and
                    // calls onEdit in both directions, while a Clear tap only opens the dialog and
                    // leaves edit mode alone.
                    if (showRecentIcon) {
                        isEditMode.value = !isEditMode.value
                        onEdit()
                    } else {
                        showDialog = true
                    }
                },
            color = colorResource(id = R.color.linkColor),
            style = MaterialTheme.typography.caption1Bold
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SavedLocationsList(
    recentLocations: List<LocationSelection.RecentLocation>,
    isEditMode: MutableState<Boolean>,
    gpsPermissionState: GpsPermissionState,
    onLocationReorder: (List<LocationItem>) -> Unit,
    onLocationClick: (LocationSelection) -> Unit,
    onLocationDelete: (String) -> Unit,
    onSaveLocation: (LocationItem, AddLocationSource) -> Unit,
    onClearRecent: () -> Unit,
    onEdit: () -> Unit,
    reorderableLocations: SnapshotStateList<LocationItem>
) {
    // Keys ignore the index and use location.id, so a moved row keeps its key; remember keeps one
    // lambda instance across recompositions.
    val key: (Int, LocationItem) -> Any = remember { { _, location: LocationItem -> location.id } }

    // onReordered passes the reorderableLocations list object itself, not a copy made here.
    ReorderableLazyColumn(
        list = reorderableLocations,
        editMode = isEditMode,
        key = key,
        onReordered = {
            onLocationReorder(reorderableLocations)
        }
    ) {
        // The current-location row is keyed by its own id and gets Timeout.NoSwipe(). Its delete
        // and save callbacks are empty and showSaveDelete is false.
        item(key = LocationSelection.CurrentLocation.id, timeout = Timeout.NoSwipe()) {
            RecentItem(
                LocationSelection.CurrentLocation,
                Modifier,
                gpsPermissionState = gpsPermissionState,
                locationClicked = {
                    if (!isEditMode.value) {
                        // Taps on the current location are ignored during edit mode.
                        onLocationClick(it)
                    }
                },
                deleteClicked = {},
                onSaveClicked = {},
                showSaveDelete = false
            )
        }
        // After onLocationDelete returns, edit mode ends if reorderableLocations holds one item or
        // fewer at that moment. Each header built here shares isEditMode and onEdit with the list.
        saved(recentLocations = recentLocations,
            isEditMode = isEditMode,
            onLongPress = { isEditMode.value = !isEditMode.value },
            deleteClicked = {
                onLocationDelete(it.id)

                if (reorderableLocations.count() <= 1) {
                    //no remaining saved locations, end edit mode
                    isEditMode.value = false
                }
            },
            onSaveClicked = { locationItem, source -> onSaveLocation(locationItem, source) },
            locationClick = { onLocationClick(it) },
            editTitle = R.string.edit,
            swipeTitle = R.string.clear,
            recentHeaderState =
            { title, showRecentIcon, locations ->
                RecentLocationsHeader(
                    title = title,
                    showRecentIcon = showRecentIcon,
                    recentLocations = locations,
                    isEditMode = isEditMode,
                    onClearRecent = { onClearRecent() },
                    onEdit = onEdit
                )
            })

    }
}
