/*
 * Stacks a lead story as an optional cropped 16:9 image, a label in the brand colour, and the
 * title. The caller decides whether the story is breaking.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.cylara.news.model.Article
import com.veldato.nbcots.nbcwashington.android.R

/**
 * A lead news card: the item's large image (when it has one), the breaking label for a breaking
 * story, else its eyebrow, and its title.
 */
@Composable
fun LeadNewsItemView(newsItem: Article, isBreakingNews: Boolean) {
    Column {
        // An empty largeImage skips the image entirely, so the label moves to the top instead of
        // leaving a blank space.
        if (newsItem.largeImage.isNotEmpty()) {
            AsyncImage(
                model = newsItem.largeImage,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
            )
        }
        // When the story is not breaking, the eyebrow shows as it is; an empty eyebrow still keeps
        // the label's padding.
        val label = if (isBreakingNews) stringResource(R.string.breaking_news) else newsItem.eyebrow
        // The label has no bottom padding, so the title's 16 dp top padding alone sets the gap.
        Text(label, Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp), color = colorResource(R.color.brand_primary))
        Text(newsItem.title, Modifier.padding(16.dp), color = colorResource(R.color.labelColorPrimary))
    }
}
