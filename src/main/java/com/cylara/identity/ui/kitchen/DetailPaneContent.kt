/*
 * Fills the scaffold's detail pane with a full-size AnimatedPane whose content composes topBar
 * first and then contents, in that order.
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val detailPaneContent: @Composable ThreePaneScaffoldScope.() -> Unit = {
    AnimatedPane(
        modifier = Modifier.fillMaxSize(),

    ) {
        topBar()

        contents()
    }
}
