/*
 * Draws a radar card's body inside a column. The first part is a map box with a precipitation
 * label pinned to its bottom-end corner, and below it is a row with a clickable precipitation
 * value on the left and the location's icon and name pushed to the right. All inputs come through
 * the constructor, and the class only reads them. The location and icon states sit behind Ref
 * holders, whose current element is read at composition time. The same onCardClick runs from both
 * a map click and a click on the value chip.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import util.ModuleDefinitions
import com.cylara.identity.ui.components.ClickHandler
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.SemanticsBlock
import com.cylara.news.ui.compose.theme.bodyLargeStyle
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.compose.theme.labelLargeStyle
import com.veldato.nbcots.nbcwashington.android.R
import com.wsi.mapsdk.map.WSIMapType
import kotlin.jvm.internal.Ref

/**
 * RadarCardContent
 * ----------------
 * <p>
 * Lambda content block for RadarCard that renders the radar
 * map with its precipitation chip and the location row below it.
 */
class RadarCardContent(
    val cardLabel: String,
    val locationRef: Ref.ObjectRef<MutableState<Location?>>,
    val onRadarSelected: Function1<Any, Unit>,
    val overlays: ArrayList<Any>,
    val mapLoaded: MutableState<Boolean>,
    val onCardClick: Function0<Unit>,
    val zoomLevel: MutableIntState,
    val mapType: State<WSIMapType>,
    val precipitationValue: String,
    val iconRef: Ref.ObjectRef<MutableIntState>,
) {

    /**
     * Needs a ColumnScope receiver; the map box and the info row are its two children and stack
     * vertically in that column.
     */
    @Composable
    fun ColumnScope.Content() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The map's semantics are merged and then replaced by clearAndSetSemantics with the
            // node built from cardLabel, so the map's inner nodes are hidden from accessibility
            // services. Width fills the column, and height comes from a dimension resource.
            val mapModifier = Modifier
                .semantics(
                    mergeDescendants = true,
                    properties = SemanticsBlock(8),
                )
                .clearAndSetSemantics(
                    androidx.navigation.fragment.e_2(
                        cardLabel,
                        17,
                    ),
                )
                .fillMaxWidth(1.0f)
                .height(dimensionResource(R.dimen.radar_card_height_size))

            // The location state is read through the Ref each time this content composes, so a
            // state object swapped into the Ref is used on the next recomposition.
            val stateToBind = locationRef.element
            // When no location is set, the safe call passes null as the second argument to
            // buildLabel.
            val contentDescriptions: String = ModuleDefinitions.buildLabel(
                "RadarSnapshot ",
                stateToBind.value?.displayName,
            )
            // The handler built around onRadarSelected is passed to the map as its ready callback.
            val radarHandler = androidx.credentials.playservices.a_2(
                6,
                onRadarSelected,
            )
            // Interaction is always allowed here. mapLoaded and zoomLevel are passed as mutable
            // state objects rather than as plain values.
            WsiMapViewComposable(
                modifier = mapModifier,
                contentDescription = contentDescriptions,
                mapType = mapType.value,
                allowMapInteraction = true,
                mapOverlays = overlays,
                mapLoaded = mapLoaded,
                onMapClick = onCardClick,
                initialZoomLevel = zoomLevel,
                onMapReadyCallback = radarHandler,
            )

            // The chip box is aligned to the outer Box's bottom-end corner with 8dp of padding, so
            // it overlays the map instead of sitting below it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = 8.0.dp,
                        bottom = 8.0.dp,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // This label always shows the fixed precipitation string resource; the
                // precipitationValue argument appears in the row below, not here.
                Text(
                    text = stringResource(R.string.precipitation),
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.overlay60),
                            shape = RoundedCornerShape(16.dp),
                        )
                        .padding(
                            horizontal = 16.0.dp,
                            vertical = 4.0.dp,
                        )
                        .semantics(
                            mergeDescendants = false,
                            properties = SemanticsBlock(9),
                        ),
                    color = colorResource(R.color.primaryDark),
                    style = bodyLargeStyle(
                        typography = MaterialTheme.typography,
                    ),
                )
            }
        }

        // The info row comes second in the column, directly under the map box.
        Row(
            modifier = Modifier.padding(
                horizontal = 16.0.dp,
                vertical = 8.0.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Background and clip use the same 16dp rounded shape, and the clip comes before
            // clickable, so the click indication stays inside the rounded chip.
            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.greyscale003),
                        shape = RoundedCornerShape(16.0.dp),
                    )
                    .clip(RoundedCornerShape(16.0.dp))
                    .clickable(
                        onClick = ClickHandler(16, onCardClick),
                    )
                    .semantics(
                        mergeDescendants = true,
                        properties = SemanticsBlock(5),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = precipitationValue,
                    modifier = Modifier.padding(
                        horizontal = 16.0.dp,
                        vertical = 7.0.dp,
                    ),
                    color = colorResource(R.color.labelColorPrimary),
                    style = bodyMediumStyle(
                        typography = MaterialTheme.typography,
                    ),
                )
            }

            // The weighted spacer takes all leftover width and pushes the icon-and-name row to the
            // end.
            Spacer(Modifier.weight(1.0f, true))

            Row(
                modifier = Modifier.semantics(
                    mergeDescendants = false,
                    properties = SemanticsBlock(6),
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A value of zero or less means there is no icon, so painterResource is never
                // called with it. The 6dp spacer below is drawn either way, so the name keeps the
                // same offset.
                if (iconRef.element.value > 0) {
                    val iconId = iconRef.element.value
                    val painter = painterResource(iconId)
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier.size(14.0.dp),
                    )
                }
                Spacer(Modifier.size(6.0.dp))

                val stateToBind2 = locationRef.element
                // Falls back to empty text when no location is set, so the row still composes.
                val bindLabel = stateToBind2.value?.displayName ?: ""
                Text(
                    text = bindLabel,
                    modifier = Modifier.semantics(
                        mergeDescendants = true,
                        properties = SemanticsBlock(7),
                    ),
                    color = colorResource(R.color.labelColorPrimary),
                    style = labelLargeStyle(
                        typography = MaterialTheme.typography,
                    ),
                )
            }
        }
    }
}
