package com.cylara.identity.ui.components.internal

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cylara.identity.ui.IdentityTheme

/**
 * The spinner shown while a request or an image loads: an indeterminate ring of the given size in
 * dp, in the theme's icon colour unless a colour is given.
 */
@Composable
internal fun IdentityCircularLoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = IdentityTheme.colors.iconColor,
    size: Int = 24
) {
    // size is in dp: the default 24 gives a 24 dp ring. The stroke stays 2 dp at every size.
    CircularProgressIndicator(
        modifier = modifier.size(size.dp),
        color = color,
        strokeWidth = 2.dp
    )
}
