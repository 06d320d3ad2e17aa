/*
 * Lays out a stream's heading above its body text in a column padded 16 dp on the left and right,
 * both drawn in the grey1 color. Each part appears only when its value is present, and the model
 * Text type is aliased as NewsText so the material Text composable keeps its name.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Text as NewsText
import com.cylara.news.ui.compose.theme.bodyLargeStyle
import com.cylara.news.ui.compose.theme.headlineStyle
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun StreamDescription(header: Header?, text: NewsText?) {
    Column(
        modifier = Modifier.padding(16.dp, 0.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // A null header or title skips both the heading and its 10 dp spacer, so the body starts
        // at the top.
        header?.title?.let {
            Text(
                text = it,
                color = colorResource(id = R.color.grey1),
                style = MaterialTheme.typography.headlineStyle()
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        text?.getText()?.let {
            Text(
                text = it,
                color = colorResource(id = R.color.grey1),
                style = MaterialTheme.typography.bodyLargeStyle()
            )
        }
    }
}
