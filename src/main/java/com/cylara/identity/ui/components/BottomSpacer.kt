package com.cylara.identity.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The space that ends a scrolling screen, clear of the navigation bar.
 */
@Composable
fun BottomSpacer(modifier: Modifier = Modifier) {
    // The total height is the navigation bar inset plus 24 dp; for example, a 48 dp inset gives 72
    // dp.
    Spacer(modifier.navigationBarsPadding().height(24.dp))
}
