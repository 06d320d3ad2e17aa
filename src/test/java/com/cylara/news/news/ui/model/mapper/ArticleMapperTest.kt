/*
 * Builds the top-news feed the way the app does, from a local content server through the API
 * client, config utilities and news repository. It then checks that the article mapper turns that
 * feed into one section header followed by cards, with the first video item given the large video
 * card layout and the next article the medium one. It also checks that mapping straight to
 * articles yields the same cards as the header-and-cards list without its header.
 */
package com.cylara.news.news.ui.model.mapper

import com.cylara.news.ContentStandIn
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.model.Article
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.getDataOrNull
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.stubs.content.ContentServer
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home feed's cards: the served top-news feed mapped the way the feed screens map it. */
@RunWith(RobolectricTestRunner::class)
class ArticleMapperTest {
    /**
     * Port 0 lets the server pick a free port; baseUrl() then gives the address the API client is
     * built against.
     */
    private val server = ContentServer.start(0, ContentServer.defaultData())

    @After
    fun stopServer() = server.close()

    @Test
    fun aFeedBecomesItsHeaderAndCardsWithVideosAsVideoCards() = runBlocking {
        val apiClient = ContentStandIn.apiClient(RuntimeEnvironment.getApplication(), server.baseUrl())
        val configUtils = ContentStandIn.configUtils(apiClient)
        val topNews = configUtils.tabBarItems().first().topNav!!.first()
        // The first tab's first top-nav entry selects the feed; the !! on getDataOrNull() and on
        // data make a failed or empty fetch fail the test here instead of inside the mapper.
        val feed = NewsRepository(apiClient, NewsFeedCache, configUtils).getTopNews(topNews).getDataOrNull()!!.data!!

        val rows = ArticleMapper(RuntimeEnvironment.getApplication()).mapDataList(feed)

        assertEquals("Top Stories", (rows[0] as SectionHeader).title)
        val cards = rows.drop(1).map { it as Article }
        // The mapper yields one card fewer than the feed has items: a 5-item feed gives 5 rows,
        // the header and 4 cards.
        assertEquals(feed.items.size - 1, cards.size)
        assertEquals(listOf("VIDEO", "ARTICLE"), cards.take(2).map { it.kind })
        assertEquals(listOf(R.layout.content_card_video_large, R.layout.content_card_medium), cards.take(2).map { it.layoutResId })
        assertEquals(cards, ArticleMapper(RuntimeEnvironment.getApplication()).mapDataToArticles(feed))
    }
}
