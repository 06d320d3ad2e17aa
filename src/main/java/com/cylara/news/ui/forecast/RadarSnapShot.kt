/*
 * Shows a radar card: a small map centred on the current location with a marker, a label over the
 * map, a chip that opens the full radar, and the location's name with an icon. The location
 * arrives from the view model's flow and the map view arrives through a ready callback, and either
 * can come first. Both are kept in remembered holders, and each arrival calls updateMarker, so
 * whichever arrives second places the marker. The holders are cleared when the card leaves
 * composition, and a tap on the card or on its chip runs the same onClick.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.utils.addLocationMarker
import com.cylara.news.viewmodel.LocationViewModel
import com.veldato.nbcots.nbcwashington.android.R
import com.weather.pangea.geom.LatLng
import com.weather.pangea.map.camera.CameraPositionBuilder
import com.wsi.mapsdk.map.WSIMapGeoOverlay
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.markers.WSIMarkerView
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

/**
 * savedState may hold items of any type; only its geo overlays reach the map.
 */
@Composable
fun RadarSnapShot(
    locationViewModel: LocationViewModel,
    modifier: Modifier,
    text: String,
    savedState: ArrayList<*>,
    onClick: () -> Unit
) {
    // Compose state, so the name and content description recompose when a new location arrives; it
    // is null until the flow's first value.
    val location = remember { mutableStateOf<Location?>(null) }
    // Drawable id for the location icon; 0 means none has been chosen yet, and the card then draws
    // no icon.
    val iconType = remember { mutableIntStateOf(0) }
    // Plain holders rather than state: writing them causes no recomposition, and they let the flow
    // collector and the map's ready callback see each other's latest value.
    val marker = remember { Ref.ObjectRef<WSIMarkerView>() }
    val mapView = remember { Ref.ObjectRef<WSIMapView>() }
    // Runs once for the card's lifetime; collectLatest drops the handling of an older location if
    // a newer one arrives first.
    LaunchedEffect(Unit) {
        locationViewModel.locationFlow.collectLatest { locationData ->
            location.value = locationData
            // A location for which isTwcLocation1 is true gets the current-location icon; any
            // other location, including null, gets the other icon.
            iconType.intValue = when {
                locationData?.isTwcLocation1() == true -> R.drawable.location_current
                else -> R.drawable.location_other
            }
            // If the map is not ready yet, this only resets the marker holder, and onMapViewReady
            // places the marker later.
            updateMarker(marker, mapView, location.value)
        }
    }

    // Dropping both references on dispose keeps the remembered holders from holding the map view
    // and its marker after the card is gone.
    DisposableEffect(key1 = Unit) {
        onDispose {
            marker.element = null
            mapView.element = null
        }
    }
    val liveRadar = stringResource(R.string.live_radar)
    // Set once from the live radar text at first composition; it is the label drawn over the map.
    val iconTypeLabel = remember { mutableStateOf(liveRadar) }
    val icon = remember { mutableIntStateOf(0) }
    val openRadarButton = stringResource(R.string.open_radar_button)
    // With no location yet, the name part is empty, so the description still carries the radar
    // wording.
    val contentDesc = stringResource(
        R.string.radar_map_of_location, location.value?.name ?: ""
    )
    // Keeps the map view that the card shows and puts the current location's marker on it
    val onMapViewReady = remember {
        { view: WSIMapView ->
            mapView.element = view
            // Reads location.value at callback time, so a location that arrived before the map was
            // ready is drawn now.
            updateMarker(marker, mapView, location.value)
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    val iconTypeValue = remember { derivedStateOf { text } }

    // indication = null gives the card tap no ripple; the remembered interaction source survives
    // recomposition.
    BasicCard(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        body = {
            RadarCardContent(
                contentDesc,
                location,
                onMapViewReady,
                savedState,
                iconTypeLabel,
                onClick,
                icon,
                iconTypeValue,
                openRadarButton,
                iconType,
            )
        }
    )
}

// Centers the map on the location and replaces the previous marker with a new one
private fun updateMarker(
    marker: Ref.ObjectRef<WSIMarkerView>,
    mapView: Ref.ObjectRef<WSIMapView>,
    location: Location?
) {
    // A null location changes nothing, so any earlier marker and camera position stay as they are.
    location?.let { loc ->
        marker.element?.let { existingMarker ->
            mapView.element?.wsiMap?.removeMarker(existingMarker)
        }
        // The old marker was removed just above, so repeated updates replace the marker instead of
        // stacking markers; the camera moves to the location at zoom 6.0.
        mapView.element?.let { currentMapView ->
            currentMapView.wsiMap.moveCamera(
                CameraPositionBuilder()
                    .setTarget(
                        LatLng(
                            loc.latitude,
                            loc.longitude
                        )
                    )
                    .setZoom(6.0)
                    .build()
            )
            // Kept so the next update can remove this marker.
            marker.element = currentMapView.wsiMap.addLocationMarker(
                loc
            )
        } ?: run {
            // With no map view there is nothing to remove a marker from later, so the holder is
            // reset.
            marker.element = null
        }
        // The tag becomes "RadarSnapshot " followed by the display name; this is skipped when no
        // map view is held.
        mapView.element?.tag = "RadarSnapshot ${loc.getDisplayName()}"
    }
}

/**
 * The radar card's body: the map (read out as [contentDescription]) with the [label] over it and
 * the precipitation tag in its corner, then a chip with [chipText] that opens the radar, and the
 * location with its [iconType] icon. The map's [overlays] are those the card was saved with.
 */
@Composable
private fun RadarCardContent(
    contentDescription: String,
    location: State<Location?>,
    onMapViewReady: (WSIMapView) -> Unit,
    overlays: ArrayList<*>,
    label: State<String>,
    onClick: () -> Unit,
    zoomLevel: IntState,
    text: State<String>,
    chipText: String,
    iconType: IntState
) {
    // The label and the precipitation tag are stacked over the map, which takes the height from
    // radar_card_height_size.
    Box(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.radar_card_height_size))) {
        // Only the WSIMapGeoOverlay entries of the saved list are copied into a new list; other
        // entries are ignored, and no camera or visibility state is passed.
        WsiMapViewComposable(
            modifier = Modifier.fillMaxSize().semantics { this.contentDescription = contentDescription },
            tagName = "RadarSnapshot",
            mapType = WSIMapType.LIGHT,
            overlays = ArrayList(overlays.filterIsInstance<WSIMapGeoOverlay>()),
            cameraState = null,
            visibleState = null,
            readyCallback = { onMapViewReady(it) }
        )
        Text(label.value, Modifier.align(Alignment.TopStart).padding(8.dp), color = colorResource(R.color.labelColorPrimary))
        // The padding before the background leaves a margin from the corner, and the padding after
        // it sizes the rounded pill.
        Text(
            stringResource(R.string.precipitation),
            Modifier.align(Alignment.BottomEnd).padding(8.dp)
                .background(colorResource(R.color.overlay60), RoundedCornerShape(16.dp)).padding(horizontal = 16.dp, vertical = 4.dp),
            color = colorResource(R.color.primaryDark)
        )
    }
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The chip has its own click handler running the same onClick; clip comes before clickable
        // so the ripple stays inside the rounded shape.
        Text(
            chipText,
            Modifier.background(colorResource(R.color.greyscale003), RoundedCornerShape(16.dp)).clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 7.dp),
            color = colorResource(R.color.labelColorPrimary)
        )
        // Takes up the free width, pushing the icon and the name to the row's end.
        Spacer(Modifier.weight(1f))
        // Before the first location arrives, iconType is still 0 and no icon is drawn.
        if (iconType.intValue > 0) Image(painterResource(iconType.intValue), "", Modifier.size(14.dp))
        Spacer(Modifier.size(6.dp))
        // The name is empty while there is no location.
        Text(location.value?.getDisplayName().orEmpty(), color = colorResource(R.color.labelColorPrimary))
    }
}
