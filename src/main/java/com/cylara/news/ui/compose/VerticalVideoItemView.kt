package com.cylara.news.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.model.Article

import kotlin.math.abs

@Composable
fun VerticalVideoItem(
    article: Article,
    modifier: Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null
    ) {
        ArticleCardItem(article)
    }
}

@Composable
fun VerticalVideoLayout(
    articles: List<Article>,
    title: String,
    onArticleClick: (Article) -> Unit,
    onArticleSwipe: ((SwipeDirection) -> Unit)?
) {
    val composeViewModel: ComposeViewModel = viewModel()
    val listState =
        composeViewModel.rememberLazyListState(
            key = title
        )
    // Use a state variable to store the previous position for delta calculation
    val previousFirstVisibleItemPosition = remember { mutableStateOf(0) }

    // This is keyed on listState, so a new state object restarts the collection.
    LaunchedEffect(listState) {
        // Observe isScrolling and track changes in the first visible item
        snapshotFlow { listState.isScrollInProgress }.collect { isScrolling ->
            if (isScrolling.not()) {
                // This runs only when a scroll stops, so one fling reports at most one swipe.
                val currentPosition = listState.firstVisibleItemIndex
                val delta =
                    currentPosition - previousFirstVisibleItemPosition.value // Calculate the position delta
                // Scrolls of 16 items or fewer are ignored, and the baseline stays put. Small
                // scrolls therefore add up: moving 10 and then 10 again reports once, with a delta
                // of 20.
                if (abs(delta) > 16) {
                    // Identify scrolling direction and notify the swipe callback
                    val swipeDirection =
                        if (delta > 0) SwipeDirection.SWIPE_LEFT else SwipeDirection.SWIPE_RIGHT
                    onArticleSwipe?.invoke(swipeDirection)
                    // Update the previous position for the next delta calculation
                    previousFirstVisibleItemPosition.value = currentPosition
                }
            }
        }
    }

    TitledHorizontalScroll(
        modifier = Modifier.padding(vertical = 16.dp),
        title = title,
        listState = composeViewModel.rememberLazyListState(key = title),
    ) {
        // The key combines the position with id, falling back to contentId when id is null, so
        // articles with equal ids, or both null, still get distinct keys.
        itemsIndexed(articles, key = { position, it -> "vertical $position ${it.id ?: it.contentId}" }) { index, article ->
            val listSize = articles.size
            // Every card except the last gets a trailing gap.
            Box(modifier = Modifier.padding(end = if (index != listSize - 1) Paddings.Small else 0.dp)) {
                // This mutates the shared Article during composition and clears any highlight
                // before the card is drawn.
                article.highlightBackground = 0
                VerticalVideoItem(
                    article = article,
                    modifier = Modifier.clickable {
                        onArticleClick(article)
                    }
                )
            }
        }
    }
}
