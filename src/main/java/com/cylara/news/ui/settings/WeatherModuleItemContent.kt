package com.cylara.news.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.labelLargeStyle
import com.cylara.news.ui.forecast.WeatherModule
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Card content of a weather module row: the module name, its layout preview and,
 * when the module can be moved, a reorder handle.
 */
@Composable
fun WeatherModuleItemContent(weatherModule: WeatherModule) {
    // The row reads as one node; horizontal padding is 16 and vertical padding is 12, and the
    // same 16 is the width of the spacers between the children.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .background(colorResource(R.color.greyscale012), RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(weatherModule.displayName),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.labelColorPrimary),
            style = MaterialTheme.typography.labelLargeStyle()
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The layout preview has a fixed size of 102 by 58; its empty description keeps it from
        // being announced apart from the row.
        Image(
            painter = painterResource(weatherModule.layoutImage),
            contentDescription = "",
            modifier = Modifier.size(102.dp, 58.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        if (weatherModule.isReorderable) {
            Image(painter = painterResource(R.drawable.ic_reorder_feed), contentDescription = "")
        } else {
            // Without a handle, an 18 wide spacer holds its place so that previews in movable
            // and fixed rows stay aligned.
            Spacer(modifier = Modifier.width(18.dp))
        }
    }
}
