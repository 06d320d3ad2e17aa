/*
 * Renders a Player on a SurfaceView-backed PlayerSurface inside a box that reports taps through
 * surfaceClicked. On tablets the surface fills the box at the given aspect ratio, 9:16 by default,
 * sizing from width first; on other devices it simply fills the box.
 */
package com.cylara.news.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.SURFACE_TYPE_SURFACE_VIEW
import com.cylara.news.utils.MarketUtils

@Composable
fun ComposeExoPlayer(player: Player, surfaceClicked: () -> Unit, modifier: Modifier, aspectRatio: Float = 9f / 16f) {
    // The remember has no key, so it keeps the first player passed and ignores later ones.
    val surfacePlayer = remember { player }
    val isTablet = MarketUtils.isTablet()
    Box(modifier = modifier.clickable(onClick = surfaceClicked)) {
        PlayerSurface(player = surfacePlayer,
            modifier = if (isTablet) Modifier
                .fillMaxSize()
                .aspectRatio(aspectRatio, matchHeightConstraintsFirst = false) else Modifier
                .fillMaxSize(),
            surfaceType = SURFACE_TYPE_SURFACE_VIEW)
    }
}
