/*
 * Renders one fixed-width carousel card from an Article, reading only its largeImage and title.
 * Coil loads the image asynchronously and crops it to fill a 160 by 284 dp frame, with the title
 * beneath.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.cylara.news.model.Article

/**
 * A portrait card of a carousel: the article's large image with its title below.
 */
@Composable
fun ArticleCardItem(article: Article) {
    // The column is as wide as the image, so a long title wraps inside the card and never widens
    // it.
    Column(modifier = Modifier.width(160.dp)) {
        AsyncImage(
            model = article.largeImage,
            contentDescription = null,
            modifier = Modifier.size(width = 160.dp, height = 284.dp),
            contentScale = ContentScale.Crop,
        )
        // Titles past two lines end in an ellipsis, which keeps each card's height bounded.
        Text(
            text = article.title,
            modifier = Modifier.padding(8.dp),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
