/*
 * Renders one entry of a locations list with Jetpack Compose, as either a bordered card for saved
 * locations or a one-line row for recent ones. SavedLocationItem takes the location and every
 * callback and chooses which of the two to draw. In the card, the shared MutableState<Boolean>
 * switches between a normal mode and a mode that shows delete and reorder icons while ignoring
 * taps on the row. Permission and location-service checks read the current Context on every
 * recomposition. These checks decide the subtitle, the GPS switch and the expand chevron for the
 * current-location entry, and the card draws its optional footer only while isEditing is true.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cylara.news.extension.isLocationEnabled
import com.cylara.news.extension.isLocationPermissionGranted
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isCurrentLocation
import com.cylara.news.model.room.isWeatherStation
import com.cylara.news.ui.compose.switchColors
import com.cylara.news.ui.compose.theme.actionLabel
import com.cylara.news.ui.compose.theme.locationSubtitle
import com.cylara.news.ui.compose.theme.recentLocationTitle
import com.cylara.news.ui.compose.theme.savedLocationTitle
import com.veldato.nbcots.nbcwashington.android.R
import java.util.Locale

/**
 * Entry point for one list item. Only the string locationType "saved" gets the card, and any other
 * value, including null, gets the recent row. The recent row receives just onSelect, isEnabled and
 * onClick, so state, gpsPermissionState, onDelete, onEdit, isVisible and footer have no effect for
 * non-saved locations.
 */
@Composable
fun SavedLocationItem(
    modifier: Modifier = Modifier,
    location: Location,
    onClick: ((Location) -> Unit)? = null,
    state: MutableState<Boolean>,
    gpsPermissionState: GpsPermissionState?,
    onDelete: ((Location) -> Unit)? = null,
    isEditing: Boolean = false,
    onEdit: ((Boolean) -> Unit)? = null,
    isVisible: Boolean = false,
    onSelect: ((Location, Boolean) -> Unit)? = null,
    isEnabled: Boolean = false,
    footer: (@Composable () -> Unit)? = null,
) {
    // The comparison is exact and case-sensitive, so "Saved" would fall through to the
    // recent-location branch.
    if (location.locationType == "saved") {
        SavedLocationCard(
            modifier = modifier,
            onClick = onClick,
            state = state,
            onDelete = onDelete,
            isEditing = isEditing,
            onEdit = onEdit,
            isVisible = isVisible,
            footer = footer,
            location = location,
            gpsPermissionState = gpsPermissionState
        )
    } else {
        RecentLocationRow(
            location = location,
            onSelect = onSelect,
            isEnabled = isEnabled,
            onClick = onClick
        )
    }
}

/**
 * Compact row for a recently used location: a tappable title and a "save" action, with an optional
 * divider underneath.
 */
@Composable
fun RecentLocationRow(
    location: Location,
    onSelect: ((Location, Boolean) -> Unit)?,
    isEnabled: Boolean,
    onClick: ((Location) -> Unit)?
) {
    // A selected location is drawn in the link colour so it stands out from the others in the
    // recent list.
    val textColor = if (location.isSelected) R.color.linkColor else R.color.labelColorPrimary
    // The whole column is clickable, so a tap on padding or on the divider also reports the
    // location through onClick.
    Column(
        modifier = Modifier.clickable { onClick?.invoke(location) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title takes the remaining width through weight(1f) and is cut to one ellipsized
            // line, which keeps the save label on screen for long names.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // This handler also exists on the parent column, but the title's own
                        // clickable consumes the tap, so onClick runs once per tap.
                        onClick?.invoke(location)
                    },
                text = location.getDisplayName(),
                style = MaterialTheme.typography.recentLocationTitle(),
                color = colorResource(id = textColor),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Spoken label built from the raw location name, not getDisplayName(), so screen
            // readers may hear different text than the visible title.
            val content = stringResource(R.string.save_recent_location, location.name)
            Text(
                modifier = Modifier.semantics {
                    this.contentDescription = content
                }.clickable {
                    // The boolean passed is always true here, so this row can only ask for the
                    // location to be saved, never unsaved.
                    onSelect?.invoke(location, true)
                },
                text = stringResource(R.string.save),
                style = MaterialTheme.typography.actionLabel(),
                color = colorResource(id = R.color.labelColorSecondary),
            )

        }

        // The divider is drawn only while isEnabled is false. A caller passing true gets rows with
        // no separators.
        if (!isEnabled) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .height(1.dp),
                color = colorResource(id = R.color.greyscale003),
            )
        }
    }
}

/**
 * Card for a saved location or the device's current location. The shared state flag chooses normal
 * mode or edit mode, and isEditing controls whether the footer is expanded below the header.
 */
@Composable
fun SavedLocationCard(
    modifier: Modifier,
    onClick: ((Location) -> Unit)?,
    state: MutableState<Boolean>,
    onDelete: ((Location) -> Unit)?,
    isEditing: Boolean,
    onEdit: ((Boolean) -> Unit)?,
    isVisible: Boolean,
    footer: (@Composable () -> Unit)?,
    location: Location,
    gpsPermissionState: GpsPermissionState?
) {
    // With a footer the card keeps the lighter background even when selected. Only footer-less
    // selected cards switch to greyscale002.
    val hasFooter = footer != null
    val backgroundColor =
        if (location.isSelected && !hasFooter) R.color.greyscale002 else R.color.greyscale001
    val shape = RoundedCornerShape(8.dp)
    // Only the current location can be missing the location permission
    val permissionMissing = if (location.isCurrentLocation) !hasLocationPermission() else false
    val delete = stringResource(R.string.delete)
    val toggleButton = stringResource(R.string.button)
    val expandButton = stringResource(R.string.expand_button)
    Column {
        // The clip after the border keeps the background and footer inside the rounded corners.
        // heightIn caps the whole card, expanded footer included, at 420dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(2.dp, colorResource(R.color.greyscale002), shape)
                .clip(shape)
                .heightIn(max = 420.dp)
                .background(colorResource(backgroundColor), RoundedCornerShape(8.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(88.dp)
            ) {
                // The current location is titled with a fixed localized label, and its resolved
                // place name appears in the subtitle instead.
                val name = if (location.isCurrentLocation) {
                    stringResource(R.string.your_location)
                } else {
                    location.getDisplayName()
                }
                // Remembered so the same interaction source survives recompositions. With
                // indication = null the header row shows no ripple when tapped.
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // In edit mode header taps do nothing. Otherwise, with a footer and no
                            // missing permission, the tap toggles expansion, and in every other
                            // case it reports onClick. For example, a current-location card with a
                            // footer but without permission calls onClick instead of expanding.
                            if (!state.value) {
                                if (footer != null && !permissionMissing) {
                                    onEdit?.invoke(!isEditing)
                                } else {
                                    onClick?.invoke(location)
                                }
                            }
                        }
                ) {
                    // The delete icon appears only for saved locations in edit mode, so the
                    // current location can never be deleted from here.
                    if (location.isSavedLocation && state.value) {
                        Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                            val deleteInteractionSource = remember { MutableInteractionSource() }
                            Image(
                                painter = painterResource(id = R.drawable.icon_delete),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .clickable(interactionSource = deleteInteractionSource, indication = null) {
                                        onDelete?.invoke(location)
                                    }
                                    .semantics(mergeDescendants = true) {}
                                    .clearAndSetSemantics {
                                        contentDescription = "$delete ${location.getDisplayName()} $toggleButton"
                                    }
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                        }
                    }

                    if (location.isCurrentLocation) {
                        Row(modifier = Modifier.height(48.dp)) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_gps_unselected),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(color = colorResource(R.color.labelColorPrimary))
                            )
                            Spacer(modifier = Modifier.size(6.dp))
                        }
                    }

                    // Read once per composition and used both for the alert icon and as the
                    // fallback for the switch and the chevron.
                    val isGpsGranted = isGpsPermissionGranted(LocalContext.current)
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = name,
                                style = MaterialTheme.typography.savedLocationTitle(),
                                color = colorResource(R.color.labelColorPrimary)
                            )
                            // The alert marker needs isVisible. For the current location it also
                            // needs GPS permission, so alerts are not shown for a position the app
                            // cannot read.
                            if (isVisible && !location.isCurrentLocation ||
                                isVisible && location.isCurrentLocation && isGpsGranted
                            ) {
                                // The spacer gets its size only from padding, 6dp on each side,
                                // which leaves a 12dp gap before the icon.
                                Spacer(modifier = Modifier.padding(6.dp))
                                Image(
                                    painter = painterResource(id = R.drawable.ic_alerts_v2),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(10.dp)
                                        .align(Alignment.CenterVertically)
                                )
                            }
                        }

                        // Subtitle rules, checked in order: current location, then weather
                        // station, then the exact id "Test Location 0". Any other location gets an
                        // empty string and no subtitle Text.
                        val subtitle = when {
                            location.isCurrentLocation -> {
                                // Compose previews have no real device state, so the preview
                                // always shows the "requires access" text.
                                if (LocalInspectionMode.current) {
                                    stringResource(R.string.requires_location_access)
                                } else {
                                    val context = LocalContext.current
                                    when {
                                        // Location services being off is checked before
                                        // permission. A device with both off shows the access
                                        // message, not the sharing message.
                                        !context.isLocationEnabled() ->
                                            stringResource(R.string.requires_location_access)
                                        !context.isLocationPermissionGranted() ->
                                            stringResource(R.string.requires_location_sharing)
                                        else -> location.getDisplayName()
                                    }
                                }
                            }
                            location.isWeatherStation -> stringResource(R.string.weather_station)
                            location.id == "Test Location 0" -> "Test Location"
                            else -> ""
                        }
                        if (subtitle.isNotEmpty()) {
                            // Locale.ROOT makes the uppercasing independent of the device
                            // language, so the same subtitle uppercases identically on every
                            // device.
                            Text(
                                text = subtitle.uppercase(Locale.ROOT),
                                style = MaterialTheme.typography.locationSubtitle(),
                                color = colorResource(R.color.labelColorSecondary)
                            )
                        }
                    }

                    // The switch belongs only to the current-location card and is hidden in edit
                    // mode.
                    if (location.isCurrentLocation && !state.value) {
                        // A value from gpsPermissionState wins. Without a state object the direct
                        // Context check is used.
                        val permissionGranted = gpsPermissionState?.hasPermission?.value ?: isGpsGranted
                        // With a footer the switch mirrors the real permission, and without one it
                        // mirrors the stored toggle. A null toggle counts as off.
                        val isChecked = if (footer != null) {
                            permissionGranted
                        } else {
                            gpsPermissionState?.isToggleOn?.value == true
                        }
                        // With expandable content the switch is only needed until permission is granted
                        if (!(footer != null && permissionGranted)) {
                            val toggleLabel = stringResource(R.string.your_location_toggle)
                            val onLabel = stringResource(R.string.location_permission_on)
                            val offLabel = stringResource(R.string.location_permission_off)
                            // The switch also needs location.isGpsEnabled to appear on. With a
                            // null gpsPermissionState the change handler does nothing, so the
                            // switch stays at its derived value.
                            Switch(
                                checked = isChecked && location.isGpsEnabled,
                                onCheckedChange = { gpsPermissionState?.onToggle(it) },
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .semantics(mergeDescendants = true) {}
                                    .clearAndSetSemantics {
                                        contentDescription = toggleLabel
                                        // Uses the same isChecked && isGpsEnabled condition as
                                        // checked, so the spoken state always matches what is
                                        // drawn.
                                        stateDescription =
                                            if (isChecked && location.isGpsEnabled) onLabel else offLabel
                                    },
                                colors = switchColors()
                            )
                        }
                    }

                    // The chevron belongs to expandable cards outside edit mode. For the current
                    // location it also needs the permission check and the GPS check to both pass,
                    // so it never appears next to the switch with a footer present.
                    if (!state.value && footer != null) {
                        val showChevron = !location.isCurrentLocation ||
                            (hasLocationPermission() && isGpsGranted)
                        if (showChevron) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Image(
                                painter = painterResource(
                                    id = if (isEditing) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .clickable { onEdit?.invoke(!isEditing) }
                                    .semantics(mergeDescendants = true) {
                                        // selected carries the expanded state to accessibility
                                        // services, and the arrow image flips between up and down
                                        // to match.
                                        contentDescription = expandButton
                                        selected = isEditing
                                    }
                                    .align(Alignment.CenterVertically),
                                colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.secondary)
                            )
                        }
                    }

                    // The reorder handle replaces the switch and the chevron in edit mode for
                    // every location except the current one.
                    if (!location.isCurrentLocation && state.value) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_reorder_location),
                            contentDescription = "",
                            modifier = modifier.align(Alignment.CenterVertically),
                            colorFilter = ColorFilter.tint(color = colorResource(R.color.labelColorTertiary))
                        )
                    }
                }
            }
            // The footer is composed only while expanded, so none of its content exists in the
            // tree when the card is collapsed.
            if (isEditing) {
                footer?.invoke()
            }
        }

        // Cards without a footer get 8dp of extra bottom space. Cards with a footer rely on the
        // footer or the caller for spacing.
        if (!hasFooter) {
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

/**
 * Composable because it reads composition locals. In previews it reports false, which makes
 * current-location cards look like the permission is missing.
 */
@Composable
fun hasLocationPermission(): Boolean {
    return if (LocalInspectionMode.current) {
        false
    } else {
        val context = LocalContext.current
        context.isLocationPermissionGranted()
    }
}
