/*
 * Fills the scaffold's list pane with an AnimatedPane that has empty content, so nothing is drawn
 * inside it.
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.runtime.Composable

val listPaneContent: @Composable ThreePaneScaffoldScope.() -> Unit = {
    AnimatedPane { }
}
