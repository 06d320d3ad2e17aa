/*
 * Tests of NewsRepository and WatchRepository against a ContentServer started on its default data.
 * Each test gets its own server, an API client pointed at it, and a ConfigUtils read from that
 * server's config; the server is closed after each test. The tests check the parsed item types and
 * next-page link of a feed, a pager's total over all pages, a 404 surfacing as HttpException, and
 * search results. They also check that a config without a tab bar or a search endpoint yields no
 * request and no results.
 */
package com.cylara.news.data.repository

import com.cylara.news.ContentStandIn
import com.cylara.news.ContentStandIn.MemoryConfigDataStore
import com.cylara.news.ContentStandIn.loadAll
import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.ApiResult
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.stubs.content.ContentServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {
    /**
     * Port 0 lets the system choose a free port; baseUrl() then gives the address the client below
     * uses.
     */
    private val server = ContentServer.start(0, ContentServer.defaultData())
    private val apiClient = ContentStandIn.apiClient(RuntimeEnvironment.getApplication(), server.baseUrl())
    /**
     * Runs under runBlocking because building the config suspends; both repositories read their
     * tab bar and endpoints from it.
     */
    private val configUtils = runBlocking { ContentStandIn.configUtils(apiClient) }
    private val repository = NewsRepository(apiClient, NewsFeedCache, configUtils)

    @After
    fun stopServer() = server.close()

    @Test
    fun aTopNavFeedParsesIntoItsItemTypesAndPagesOnToItsNextPage() = runBlocking {
        // Takes the first top-nav entry of the first tab bar item; an empty list makes first()
        // throw and a missing topNav fails at !!.
        val topNews = configUtils.tabBarItems().first().topNav!!.first()

        val feed = repository.getTopNews(topNews).getDataOrNull()!!.data!!
        assertEquals(listOf(Header::class.java, Video::class.java, Post::class.java),
            feed.items.take(3).map { it.javaClass })
        assertEquals(10, feed.items.size)
        // The first page holds 10 items and links to page 2 of the same feed.
        assertEquals("feeds/top-news?page=2", feed.pagination?.nextPage)

        val pages = repository.createPager(topNews.endpoint!!).flow.loadAll()
        // There are 15 items in all, more than the first page's 10, so the pager followed the
        // next-page link.
        assertEquals(15, pages.size)
        assertEquals("Hospital opens new wing", (pages.last() as Post).title)
    }

    @Test
    fun aFeedTheServerDoesNotHaveFailsToLoad() = runBlocking {
        // A load that does not fail leaves null here, and the cast on the next line then throws
        // instead of checking a code.
        val error = runCatching { repository.createPager("feeds/nowhere").flow.loadAll() }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun withoutATabBarTheWatchTabAsksForNothing() = runBlocking {
        // An empty in-memory store leaves no tab bar; Dispatchers.Unconfined starts the scope's
        // work in the calling thread.
        val noTabs = ConfigUtils(MemoryConfigDataStore(), CoroutineScope(Dispatchers.Unconfined))

        val result = WatchRepository(apiClient, noTabs).fetchWatchTab()
        // No answer came back, so no page was asked for (not the endpoint's text "null").
        assertNull((result as ApiResult.Error).statusCode)
    }

    @Test
    fun aSearchPagesThroughItsResultsAndAnEmptySearchFindsNothing() = runBlocking {
        // Only the three posts the server matches for "storm" come back, in this order.
        val found = repository.getSearchNews("storm").loadAll()
        assertEquals(listOf("Storms expected this weekend", "Snow plows ready for first storm", "Ice storm warning issued for the region"),
            found.map { (it as Post).title })

        // An empty query returns an empty list.
        assertEquals(emptyList<Any>(), repository.getSearchNews("").loadAll())
    }

    @Test
    fun withoutASearchEndpointThereAreNoResults() = runBlocking {
        val noConfig = ConfigUtils(MemoryConfigDataStore(), CoroutineScope(Dispatchers.Unconfined))
        // The same empty config, so there is no search endpoint; the result is an empty list, not
        // a thrown error.
        val results = NewsRepository(apiClient, NewsFeedCache, noConfig).getSearchNews("storm").loadAll()
        assertEquals(emptyList<Any>(), results)
    }
}
