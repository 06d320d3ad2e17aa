/*
 * Draws one article row of a lazy list: the entry at the given index is cast to an article and
 * shown with a view and click payload picked by variant, with a spacer row before the first entry
 * and after every entry.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.model.Article
import com.cylara.news.ui.model.ListItemModel

/**
 * [variant] 0 shows a podcast item and reports the clicked model,
 * any other value shows a vertical video item and reports the clicked index.
 */
@Composable
fun LazyItemScope.ArticleListItemContent(
    items: List<Any?>,
    onClick: (Any?) -> Unit,
    variant: Int,
    index: Int
) {
    // A null entry, or one that is not both a ListItemModel and an Article, makes these casts
    // throw.
    val model = items[index] as ListItemModel
    // Only the first row gets a leading spacer, so gaps between rows stay single.
    if (index == 0) {
        Row {
            Spacer(modifier = Modifier.padding(8.dp))
        }
    }
    val article = model as Article
    if (variant == 0) {
        PodcastItemView(article = article, modifier = Modifier.run {
            fillMaxWidth().clickable {
                onClick.invoke(model)
            }
        })
    } else {
        VerticalVideoItem(article = article, modifier = Modifier.run {
            fillMaxWidth().clickable {
                onClick.invoke(index)
            }
        })
    }
    Row {
        Spacer(modifier = Modifier.padding(8.dp))
    }
}
