package com.cylara.news.ui.model

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.model.Article
import com.cylara.news.network.model.PostX
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.model.mapper.ArticleMapper
import com.cylara.news.ui.compose.VerticalVideoLayout
import com.cylara.news.ui.compose.theme.NBCULTheme

/**
 * The feed's vertical videos: their cards side by side under the section's title. A tapped card
 * hands the videos to the feed's click listener as a [VideoPlayList] that starts at that card.
 */
@Composable
fun VerticalVideoCarousel(
    posts: List<PostX>,
    model: VerticalVideoCarouselViewModel,
    itemClickListener: NewsFeedAdapter.OnItemClickListener,
) {
    // The application context is used so the remembered mapper does not hold on to an activity.
    val context = LocalContext.current.applicationContext
    // Mapped again only when posts changes. Posts the mapper returns null for are dropped, so
    // there can be fewer cards than posts.
    val articles = remember(posts) { ArticleMapper(context).let { mapper -> posts.mapNotNull { mapper.mapPost(it) } } }
    NBCULTheme {
        // The play list is built when a card is tapped, from the articles already mapped. No swipe
        // action is handled.
        VerticalVideoLayout(
            articles = articles,
            title = model.title,
            onArticleClick = { article: Article ->
                val videos = ArrayList<Parcelable>(articles.mapNotNull { it.post as? Video })
                itemClickListener.onItemBookmark(VideoPlayList(articles.indexOf(article), videos))
            },
            onArticleSwipe = null,
        )
    }
}
