/*
 * Provides a composable in the three-pane scaffold scope that renders nothing.
 */
package com.cylara.identity.ui.kitchen

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.runtime.Composable

val listDetailPaneScaffoldLambda: @Composable ThreePaneScaffoldScope.() -> Unit = { }
