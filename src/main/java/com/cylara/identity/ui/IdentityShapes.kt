/*
 * Holds the shapes for the identity UI: the button shape is passed in, while smallShape and
 * mediumShape are both fixed 4.dp rounded corners created with each instance.
 */
package com.cylara.identity.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal class IdentityShapes(
    val buttonShape: Shape,
) {
    val smallShape = RoundedCornerShape(4.dp)
    val mediumShape = RoundedCornerShape(4.dp)
}
