/*
 * Shows podcast articles in a titled horizontal row, each as a clickable card with 4dp rounded
 * corners. The row's scroll state comes from a ComposeViewModel, which is passed the title, rather
 * than from a local remember. Each card draws its body through ArticleCardContent.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cylara.news.model.Article

@Composable
fun PodcastItemView(
    article: Article, modifier: Modifier, ) {
    Surface(
        modifier = modifier,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp)
    ) {
        // ArticleCardContent returns a composable function, which is invoked here with the current
        // composer and 0.
        ArticleCardContent(article, 0).invoke(currentComposer, 0)
    }
}
@Composable
fun HorizontalPodcastList(
    items: List<Article>,
    title: String,
    onClick: (Article) -> Unit

) {
    val viewModel: ComposeViewModel = viewModel()
    val listState = viewModel.rememberLazyListState(title)

    TitledHorizontalScroll(
        title = title,
        modifier = Modifier.padding(vertical = 16.dp),
        listState = listState,
        content = {
            items(items) { item ->
                val modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .clickable { onClick(item) }
                // Padding comes before clickable in this modifier, so the 5dp gaps between cards
                // do not react to taps.
                PodcastItemView(
                    article = item,
                    modifier = modifier,
                )
            }
        }
    )
}
