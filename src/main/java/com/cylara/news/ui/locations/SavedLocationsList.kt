/*
 * Lays out the location page as a single LazyColumn: a fixed current-location row, then each entry
 * of recentItems as either a header or a location row. The isSavedLocation flag on each entry
 * picks the header's action (Edit or Clear) and the row's action (Remove or Save). Edit mode is a
 * shared MutableState: the saved header toggles it and every location row reads it, so flipping it
 * recomposes them. Every action leaves through a callback, and the list itself changes no data.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.theme.bodyLargeStyle
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.veldato.nbcots.nbcwashington.android.R

/** How many locations a user may save. */
const val MAX_SAVED_LOCATIONS = 5

/**
 * The device's location, then the saved and recent locations of the location page, in the order
 * of [recentItems]: a header row before each group, then one row per location. A tap on a row shows its forecast; a recent
 * row offers "Save", a saved row "Remove" while editing.
 */
@Composable
fun SavedLocationsList(
    recentLocations: List<Location>?,
    isEditMode: MutableState<Boolean>,
    gpsPermissionState: GpsPermissionState,
    onSetDefault: (Location) -> Unit,
    onLocationSelected: (Location) -> Unit,
    onRemove: (Location) -> Unit,
    onSaveLocation: (location: Location, isSaved: Boolean) -> Unit,
    onClear: () -> Unit,
    onRequestPermission: () -> Unit,
    recentItems: SnapshotStateList<SavedRecentLocation>
) {
    LazyColumn {
        // The current-location row always comes first, whatever recentItems holds.
        item { CurrentLocationRow(gpsPermissionState, onRequestPermission) }
        // recentItems is a snapshot list, so adding or removing entries recomposes the column.
        items(recentItems) { item ->
            val location = item.location
            // An entry without a location is drawn as a header even when isTitle is false, which
            // lets the else branch use the location as non-null.
            if (item.isTitle || location == null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(item.title),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.primaryLabelStyle(),
                        color = colorResource(R.color.labelColorSecondary)
                    )
                    // The saved header switches editing, the recents header clears the recents.
                    Text(
                        text = stringResource(if (item.isSavedLocation) R.string.edit else R.string.clear),
                        modifier = Modifier.clickable {
                            // On the saved header this flips edit mode for every saved row. On the
                            // recents header it only calls onClear.
                            if (item.isSavedLocation) isEditMode.value = !isEditMode.value else onClear()
                        },
                        color = colorResource(R.color.linkColor)
                    )
                }
            } else {
                // isEditMode.value is read per row, so each row recomposes when edit mode flips.
                LocationRow(location, item.isSavedLocation, isEditMode.value, onLocationSelected, onRemove, onSaveLocation)
            }
        }
    }
}

/**
 * The device's location: a tap asks for the location permission where it is missing (the
 * permission flow), then for the device location, which becomes the current-location row and is
 * selected.
 */
@Composable
private fun CurrentLocationRow(gpsPermissionState: GpsPermissionState, onRequestPermission: () -> Unit) {
    // While true, RequestLocationPermissions is composed. Its result callback sets this back to
    // false, so the request is not composed again on later recompositions.
    val asking = remember { mutableStateOf(false) }
    if (asking.value) {
        RequestLocationPermissions(id = 0) { granted ->
            asking.value = false
            // The state is refreshed after the answer, so hasLocationPermission reflects the
            // user's choice. The device location is then asked for only when access was granted.
            gpsPermissionState.updatePermissionState()
            if (granted) onRequestPermission()
        }
    }
    Text(
        text = stringResource(R.string.your_current_location),
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The permission is rechecked on each tap, since it may have changed since the
                // last check. The dialog is shown only when it is still missing.
                gpsPermissionState.updatePermissionState()
                if (gpsPermissionState.hasLocationPermission.value) onRequestPermission() else asking.value = true
            }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        style = MaterialTheme.typography.bodyLargeStyle(),
        color = colorResource(R.color.linkColor)
    )
    HorizontalDivider(color = colorResource(R.color.greyscale002))
}

/**
 * One location row: the name takes the free width, with a trailing action. Saved rows show Remove
 * while editing and nothing otherwise. Unsaved rows show Save, which passes false as the saved
 * flag. The row's own click opens the location, and the action text has a clickable of its own.
 */
@Composable
private fun LocationRow(
    location: Location,
    isSaved: Boolean,
    isEditing: Boolean,
    onClick: (Location) -> Unit,
    onRemove: (Location) -> Unit,
    onSave: (Location, Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(location) }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = location.getDisplayName(),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLargeStyle(),
            color = colorResource(R.color.labelColorPrimary)
        )
        // No else branch: a saved row outside edit mode shows no action.
        when {
            isSaved && isEditing -> Text(
                text = stringResource(R.string.remove_location),
                modifier = Modifier.clickable { onRemove(location) },
                color = colorResource(R.color.linkColor)
            )
            !isSaved -> Text(
                text = stringResource(R.string.save),
                modifier = Modifier.clickable { onSave(location, false) },
                color = colorResource(R.color.linkColor)
            )
        }
    }
    // A divider follows every location row, including the last.
    HorizontalDivider(color = colorResource(R.color.greyscale002))
}
