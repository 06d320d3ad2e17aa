package com.cylara.identity.ui.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The tertiary button's default inner padding around its label.
 */
object IdentityTertiaryButtonDefaults {
    /**
     * Inset around the label: 8 dp on the left and right, 4 dp above and below.
     */
    val HorizontalPadding: Dp = 8.dp
    val VerticalPadding: Dp = 4.dp
}
