/*
 * Lays out a titled, horizontally scrolling section. An optional upper-case header with a pair of
 * divider lines comes first, then a LazyRow filled by the caller's item lambda. The header order
 * depends on the market: dividers sit above the title for most markets and below it for RSN
 * markets.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.titleLargeStyle
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun ScrollScaffoldDividers() {
    // Both dividers sit inside 16 dp of side padding. The first is a fixed 86 dp segment, and the
    // second one's fillMaxWidth takes whatever width the Row has left after it.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        HorizontalDivider(
            modifier = Modifier.width(86.dp),
            thickness = 2.dp,
            color = LocalNBCUColors.current.greyColor(),
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 2.dp,
            color = colorResource(id = R.color.greyscale002),
        )
    }
}

@Composable
fun TitledHorizontalScroll(
    title: String,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    spacing: Dp = 20.dp,
    content: LazyListScope.() -> Unit,
) {
    Column(modifier = modifier) {
        // An empty title drops the header and its dividers entirely, leaving only the row.
        if (title.isNotEmpty()) {
            if (!MarketUtils.isRsnMarket()) {
               ScrollScaffoldDividers()
                Text(
                    text = title.uppercase(),
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLargeStyle()
                )
            }
            else {
                // In RSN markets the title comes first with padding below it, and the dividers
                // follow.
                Text(
                    text = title.uppercase(),
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLargeStyle()
                )
                ScrollScaffoldDividers()
            }
        }

            // spacing only sets the gap above the row, which is 20 dp by default. Passing in a
            // hoisted listState lets the caller read or drive the scroll position.
            LazyRow(
                modifier = Modifier
                    .padding(top = spacing),
                state = listState,
            ) {
                content()
            }
            }
        }
