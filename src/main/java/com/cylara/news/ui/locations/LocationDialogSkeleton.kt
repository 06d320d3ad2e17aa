/*
 * Draws a loading placeholder for the save-location dialog on the blue500 background: the back
 * header, then three rounded, overlay-tinted blocks of fixed height.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The save-location dialog while its location's conditions load: the back header, then
 * placeholders where the conditions, the location's card and the buttons come.
 */
@Composable
fun LocationDialogSkeleton(modifier: Modifier, isTablet: Boolean, onClose: () -> Unit) {
    Surface(color = colorResource(R.color.blue500)) {
        Column(modifier = modifier) {
            // On tablets the header is drawn light and enabled. On phones it is drawn disabled, so
            // onClose is handed over but the header is not enabled.
            BackHeader(light = isTablet, enabled = isTablet, onClose = onClose)
            // The blocks are 218, 120 and 38 dp high, each with 16 dp padding on every side, so
            // there are 32 dp between neighbours.
            listOf(218, 120, 38).forEach { height ->
                Spacer(
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(height.dp)
                        .background(colorResource(R.color.overlay20), RoundedCornerShape(8.dp))
                )
            }
        }
    }
}
