/*
 * Records a composable's laid-out size in a shared MutableState once, and clears it when the
 * disposing composable leaves composition, so the next layout after that captures a fresh size.
 */
package com.cylara.news.player

import android.graphics.Point

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

fun Modifier.onClassicAdViewOnLayoutChange(
    pointState: MutableState<Point?>
): Modifier = onGloballyPositioned { coordinates: LayoutCoordinates ->
    // Only the first measured size is kept
    if (pointState.value == null) {
        pointState.value = Point(coordinates.size.width, coordinates.size.height)
    }
}

@Composable
fun ComposeClassicAdViewOnDispose(
    pointState: MutableState<Point?>
) {
    // Keyed on Unit, so the reset runs once, on leaving composition, and not on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            pointState.value = null
        }
    }
}
